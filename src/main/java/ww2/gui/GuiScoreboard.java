/*
 * Redraws the scoreboard every frame from shared state, starting with a game line from
 * WWIIDataHandler. It then adds one row per player of the client world, using that player's
 * WW2Player data, and one row per entry of EntitySoldier.soldiers. Rows are 12 pixels apart from y
 * 44, with no paging.
 */
package ww2.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;

import ww2.WW2Player;
import ww2.entity.EntitySoldier;
import ww2.handlers.WWIIDataHandler;

/**
 * The game, the lives of both sides where counted, and one row per player and soldier bot: side,
 * kills and (players) money.
 */
@SideOnly(Side.CLIENT)
public class GuiScoreboard extends GuiScreen {

	/**
	 * Indexed by side number, with 0 showing "-". A number outside 0-2 is printed as the number
	 * itself.
	 */
	private static final String[] sides = {"-", "Allies", "Axis"};

	@Override
	public boolean func_73868_f() {
		return false;
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		this.func_146276_q_();
		int x = this.field_146294_l / 2 - 120;
		String game = "Game: " + WWIIDataHandler.gameType;
		// Lives are shown when hasLives is true. Otherwise an FFA game, matched ignoring case,
		// shows its kill target.
		if(WWIIDataHandler.hasLives())
			game += "  Allied lives: " + WWIIDataHandler.allyLives + "  Axis lives: " + WWIIDataHandler.axisLives;
		else if(WWIIDataHandler.gameType.equalsIgnoreCase("FFA"))
			game += "  Kills to win: " + WWIIDataHandler.ffaKillCount;
		this.field_146289_q.func_78276_b(game, x, 12, 16777215);
		this.field_146289_q.func_78276_b("Name", x, 30, 16777215);
		this.field_146289_q.func_78276_b("Side", x + 110, 30, 16777215);
		this.field_146289_q.func_78276_b("Kills", x + 160, 30, 16777215);
		this.field_146289_q.func_78276_b("Money", x + 200, 30, 16777215);
		int y = 44;
		for(Object o : this.field_146297_k.field_71441_e.field_73010_i)
		{
			EntityPlayer player = (EntityPlayer) o;
			WW2Player wwp = WW2Player.get(player);
			// Money goes in as text so soldier rows can leave that column empty.
			row(player.func_70005_c_(), wwp.side, wwp.kills, "" + wwp.money, x, y);
			y += 12;
		}
		for(EntitySoldier soldier : EntitySoldier.soldiers)
		{
			row(soldier.getName(), soldier.getSide(), soldier.getKills(), "", x, y);
			y += 12;
		}
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	private void row(String name, int side, int kills, String money, int x, int y) {
		this.field_146289_q.func_78276_b(name, x, y, 14737632);
		this.field_146289_q.func_78276_b(side >= 0 && side < sides.length ? sides[side] : "" + side, x + 110, y, 14737632);
		this.field_146289_q.func_78276_b("" + kills, x + 160, y, 14737632);
		this.field_146289_q.func_78276_b(money, x + 200, y, 14737632);
	}
}

/*
 * Checks client drawing by driving the game with act commands and watching what is drawn. record
 * swaps an item's renderer for a wrapper that logs each render type and then delegates. textures
 * clears the texture manager's id map before an action, so only textures bound during that action
 * remain. PlayerModel listens for finished renders of the client player and keeps its model state.
 * frame walks one long session in order: reload, third person, stances, dual wield, grenade, a
 * placed machine gun, HUD text, potion overlays, other guns and a soldier bot.
 */
package ww2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.IItemRenderer.ItemRenderType;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
import org.lwjgl.opengl.GL11;
import ww2.entity.EntitySoldier;
import ww2.items.ItemGun;
import ww2.models.ModelWW2Player;
import ww2.renders.RenderGun;

/** The client drawing through the stand-in renderer, frame by frame as the host posts it. */
public class DrawTest extends HostTestBase {
	/** The renders of an item ("FIRST_PERSON reload=N", "EQUIPPED"), recorded around its own renderer. */
	static List<String> record(Item item) {
		// The current renderer is fetched before the new one is registered, so the wrapper
		// delegates to it; recording the same item twice would wrap the wrapper.
		final IItemRenderer real = MinecraftForgeClient.getItemRenderer(new ItemStack(item), ItemRenderType.EQUIPPED);
		// The list is returned live and fills as frames are drawn after this returns, which is why
		// the test clears it between phases.
		final List<String> calls = new ArrayList<String>();
		MinecraftForgeClient.registerItemRenderer(item, new IItemRenderer() {
			public boolean handleRenderType(ItemStack stack, ItemRenderType type) {
				return real.handleRenderType(stack, type);
			}

			public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack stack, ItemRendererHelper helper) {
				return real.shouldUseRenderHelper(type, stack, helper);
			}

			public void renderItem(ItemRenderType type, ItemStack stack, Object... data) {
				// Adds " reloading" only when the stack has a tag whose int reload is above zero,
				// so a mid-reload first-person frame logs "EQUIPPED_FIRST_PERSON reloading".
				calls.add(type + (stack.field_77990_d != null && stack.field_77990_d.func_74762_e("reload") > 0 ? " reloading" : ""));
				real.renderItem(type, stack, data);
			}
		});
		return calls;
	}

	/** The textures bound while the action ran. */
	static Set<String> textures(String action) throws Exception {
		Field f = TextureManager.class.getDeclaredField("ids");
		f.setAccessible(true);
		Map<?, ?> ids = (Map<?, ?>) f.get(Minecraft.func_71410_x().field_71446_o);
		// Clearing first means the result holds only textures bound while the action runs; the
		// keys are copied into a sorted set so later binds do not change it.
		ids.clear();
		act(action);
		return new TreeSet<String>((Set<String>) ids.keySet());
	}

	/** The local player's model as last drawn: "class sneak headPitch". */
	public static class PlayerModel {
		String seen = "";

		@SubscribeEvent
		public void drawn(RenderLivingEvent.Post event) throws Exception {
			// Renders of any other living entity are ignored, so bots and zombies cannot overwrite
			// the value.
			if (event.entity != host.cp) return;
			Field f = RendererLivingEntity.class.getDeclaredField("field_77045_g");
			f.setAccessible(true);
			ModelBase m = (ModelBase) f.get(event.renderer);
			// The number is the head field times 100, rounded: -1.57 gives -157 and 0 gives 0.
			seen = m instanceof ModelWW2Player ? "ww2 " + ((ModelWW2Player) m).field_78117_n + " " + Math.round(((ModelWW2Player) m).field_78116_c.field_78795_f * 100) : "plain";
		}
	}

	@Test
	public void frame() throws Exception {
		// Recording starts before the gun is given, so its first frames are caught.
		List<String> gun = record(WWII.thompson);
		act("give thompsonM1928");
		act("give t100Drum 2");
		act("tick 50");
		act("press R");
		// 25 ticks after R the gun is mid-reload; the 60 ticks after the assertion let the reload
		// finish.
		act("tick 25");
		assertTrue(gun.contains("EQUIPPED_FIRST_PERSON reloading"));
		act("tick 60");
		PlayerModel model = new PlayerModel();
		MinecraftForge.EVENT_BUS.register(model);
		// Only frames drawn after the view change are counted.
		gun.clear();
		act("press F5");
		// In third person the gun is drawn as held, never first-person.
		assertTrue(gun.contains("EQUIPPED") && !gun.contains("EQUIPPED_FIRST_PERSON"));
		assertEquals("ww2 false 0", model.seen);
		act("press C");
		assertTrue(model.seen.startsWith("ww2 true"));
		act("press C");
		act("press Z");
		// Lying prone turns the head field to -157 in the recorded form.
		assertEquals("ww2 false -157", model.seen);
		act("press Z");
		// With the first F5, two more presses bring the view back round to first person; a matrix
		// depth of zero then means every push during these frames was popped.
		act("press F5");
		act("press F5");
		assertEquals(0, GL11.matrixDepth);

		// Dual wield: the off-hand pistol is drawn with the renderer's own second model.
		act("give colt");
		act("give colt");
		act("slot 2");
		act("tick");
		assertTrue(WWIIClientTicker.dualWieldGun != null && RenderGun.renders.get(WWII.colt).dwmodel.stack == WWIIClientTicker.dualWieldGun);

		List<String> grenade = record(WWII.fragGrenade);
		act("give fragGrenade");
		act("slot 4");
		assertTrue(grenade.contains("EQUIPPED_FIRST_PERSON"));

		act("give browning");
		act("slot 5");
		act("look 0 60");
		act("press P");
		act("slot 6");
		assertTrue(textures("tick").contains("ww2:textures/model/guns/browning/browning.png"));

		act("/ww2Gamerule giveMoney true");
		WW2Player.get(host.sp).setMoney(7);
		// With giveMoney on, the HUD text carries the player's money, set here to 7.
		assertTrue(act("tick").contains("$7"));
		WW2Player.get(host.cp).side = 1;
		assertTrue(act("press T").contains("Allies: "));
		act("press T");
		// Capture points show once flagged (nothing in the mod flags them yet).
		WWIIClientTicker.active[0] = true;
		WWIIClientTicker.capturePointHealth[0] = 25;
		// A flagged point with health 25 shows as "A: §c%25".
		assertTrue(act("tick").contains("A: \u00a7c%25"));
		WWIIClientTicker.active[0] = false;
		host.sp.func_70690_d(new PotionEffect(WWII.dying.field_76415_H, 500, 0));
		host.sp.func_70690_d(new PotionEffect(WWII.zombie.field_76415_H, 900, 0));
		act("tick");
		Set<String> overlays = textures("tick");
		assertTrue(overlays.contains("ww2:textures/gui/dying.png") && overlays.contains("ww2:textures/gui/z4.png"));

		// The Reising and the Type 14 are drawn too.
		hold("reising");
		assertTrue(textures("tick").contains("ww2:textures/model/guns/thompson/reising.png"));
		hold("type14");
		assertTrue(textures("tick").contains("ww2:textures/model/guns/luger/type14.png"));

		// A soldier bot is drawn with the gun it holds.
		act("spawn Soldier 0 4 -6");
		ItemGun held = null;
		// Only the last soldier found is kept.
		for (Object e : host.cworld.field_72996_f)
			if (e instanceof EntitySoldier) held = (ItemGun) ((EntitySoldier) e).func_70694_bm().func_77973_b();
		boolean gunDrawn = false;
		for (String t : textures("tick"))
			gunDrawn |= t.startsWith("ww2:textures/model/guns/" + held.tpath + "/");
		assertTrue(gunDrawn);
	}
}

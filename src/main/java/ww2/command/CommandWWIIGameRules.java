/*
 * Implements the ww2Gamerule server command, which reads or changes match settings held as static
 * fields on WWIIDataHandler. Given a name and a value, it checks the name against tabCompleteNames
 * and sorts the value into free text, boolean or integer. It then writes the matching field and
 * broadcasts a new WWIIDataHandler message to every client over WWII.ww2Channel. Given only a
 * name, a player sender is told the current value instead. Tab completion draws on the same three
 * string arrays, choosing a list by how many words have been typed and by the first word.
 */
package ww2.command;

import java.util.Arrays;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

import ww2.WWII;
import ww2.handlers.WWIIDataHandler;

public class CommandWWIIGameRules extends CommandBase{

	/**
	 * Serves as the exact-case whitelist that the set path checks before anything else, and as the
	 * first-word list for tab completion. A name added here also needs a branch in the matching
	 * value-type chain below, or setting it ends in an error reply.
	 */
	private String[] tabCompleteNames = {"allyBotCount","allyIcon","allyLifePool","arcadeMode","armsRaceAmount","attackingSide","axisBotCount","axisIcon","axisLifePool","baseWorth","bleeding","blockDestruction","breakGlass","countBotDeaths","gameType","genericBotCount","giveMoney","infiniteMgs","mapBounds","nametags","placeFlames","realisticZombies","oldwest","tdmmenu","teamDamage","ffaKills","fullWeight"};
	/**
	 * Accepted values for gameType, matched ignoring case; the value is stored as the sender typed
	 * it, so "tdm" is saved as "tdm", not "TDM".
	 */
	private String[] tabCompleteGames = {"none","ArmsRace","Assault","Escort","Engagement","FFA","TDM","Wave","ZombieWave","ZombieSurv","ZombieClear"};
	/**
	 * Used only as tab completions for allyIcon and axisIcon; the set path stores any text for
	 * those two rules without checking it against this list.
	 */
	private String[] countries = {"us","german","uk","ussr"};
	
	@Override
	public String func_71517_b() {
		//Gets the name of the command
		return "ww2Gamerule";
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		//Gets the usage of the command
		return "/ww2Gamerule <Name> <Value>";
	}
	
	/**
	 * Case-insensitive, so "TRUE" and "False" pass while "yes" or "1" do not; this decides whether
	 * a value reaches the boolean branch of execution.
	 */
	public boolean isBoolean(String arg){
		if(arg.equalsIgnoreCase("true") || arg.equalsIgnoreCase("false")) return true;
		return false;
	}
	
	/**
	 * Relies on Integer.parseInt throwing for anything that is not a decimal int, so "-3" passes
	 * while "2.5" and "3000000000", which overflows int, both return false.
	 */
	public boolean isInteger(String arg){
		boolean isInt = false;
		try {
			Integer.parseInt(arg);
			isInt = true;
		} catch (Exception e){
			isInt = false;
		}
		return isInt;
	}
	

	/**
	 * Two or more arguments set a rule and fewer arguments query one, and only player senders get
	 * a query answer. Arguments past the second are ignored.
	 */
	@Override
	public void func_71515_b(ICommandSender sender, String[] split) {
		//What happens when the command is used, must be EntityPlayer
		MinecraftServer.func_71276_C();
		// Replies on the set path go to any sender through ICommandSender. Only the query path
		// below checks instanceof.
		if(sender != null){
		new WWIIDataHandler();
		// For example "/ww2Gamerule bleeding true" takes this branch, while "/ww2Gamerule
		// bleeding" falls to the query branch further down.
		if(split.length >= 2){
			String gamerule = split[0];
			// List.contains uses exact equals, so the name must match the case in tabCompleteNames
			// ("gameType", not "gametype"), even though every later comparison ignores case.
			if(!Arrays.asList(tabCompleteNames).contains(gamerule)){
				sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Invalid gamerule name"));
				return;
			}
			// Text that is neither int nor boolean is only valid for gameType, allyIcon and
			// axisIcon. Because the typed checks come first, a gameType of "5" or "true" skips
			// this branch and ends in "Invalid value" from the typed chains below.
			if(!isInteger(split[1]) && !isBoolean(split[1])){
				boolean failed = true;
				if(gamerule.equalsIgnoreCase("gameType")){
					// Scans every game name rather than stopping at a match; the names all differ
					// even ignoring case, so at most one matches and at most one reply and
					// broadcast are sent.
					for(int i =0; i<tabCompleteGames.length;i++){
						if(split[1].equalsIgnoreCase(tabCompleteGames[i])){
							WWIIDataHandler.gameType = split[1];
							sender.func_145747_a(new ChatComponentText("WW2 Gamerule updated"));
							WWII.ww2Channel.sendToAll(new WWIIDataHandler());
							failed = false;
						}
					}
					// failed stays true only when no entry matched, for example "Deathmatch".
					if(failed){
						sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Invalid game name"));
					}
				} else{
					String value = split[1];
					// The icon rules take any text. The broadcast after this chain runs only when
					// one of them was written, because the else branch returns first.
					if(gamerule.equalsIgnoreCase("allyIcon")){
						WWIIDataHandler.allyIcon = value;
					} else if(gamerule.equalsIgnoreCase("axisIcon")){
						WWIIDataHandler.axisIcon = value;
					} else{
						// Reached by a known rule given a non-numeric, non-boolean value, such as
						// "mapBounds abc", or an int that overflows, such as "mapBounds
						// 3000000000".
						sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Invalid gamerule name!"));
						return;
					}
					WWII.ww2Channel.sendToAll(new WWIIDataHandler());
				}
			} else if(isBoolean(split[1])){
				// parseBoolean ignores case just as isBoolean does, so "TRUE" stores true.
				boolean value = Boolean.parseBoolean(split[1]);
				if(gamerule.equalsIgnoreCase("nametags")){
					WWIIDataHandler.nametags = value;
				}else if(gamerule.equalsIgnoreCase("realisticZombies")){
					WWIIDataHandler.zombieReal = value;
				}else if(gamerule.equalsIgnoreCase("giveMoney")){
					WWIIDataHandler.giveMoney = value;
				}else if(gamerule.equalsIgnoreCase("placeFlames")){
					WWIIDataHandler.placeFlames = value;
				}else if(gamerule.equalsIgnoreCase("blockDestruction")){
					WWIIDataHandler.explosionBreak = value;
				}else if(gamerule.equalsIgnoreCase("countBotDeaths")){
					WWIIDataHandler.countBotDeaths = value;
				}else if(gamerule.equalsIgnoreCase("oldwest")){
					WWIIDataHandler.western = value;
				}else if(gamerule.equalsIgnoreCase("teamDamage")){
					WWIIDataHandler.teamDamage = value;
				}else if(gamerule.equalsIgnoreCase("arcadeMode")){
					WWIIDataHandler.arcadeMode = value;
				} else if(gamerule.equalsIgnoreCase("bleeding")){
					WWIIDataHandler.bleed = value;
				} else if(gamerule.equalsIgnoreCase("tdmmenu")){
					WWIIDataHandler.tdmenu = value;
				} else if(gamerule.equalsIgnoreCase("fullWeight")){
					WWIIDataHandler.fullWeight = value;
				} else if(gamerule.equalsIgnoreCase("breakGlass")){
					WWIIDataHandler.breakGlass = value;
				} else if(gamerule.equalsIgnoreCase("infiniteMgs")){
					WWIIDataHandler.infMgs = value;
				} else{
					// Reached when a valid rule name of integer or text type is given a boolean,
					// for example "mapBounds true". It returns before the success reply and the
					// broadcast.
					sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Invalid value"));
					return;
				}
				// The reply and the broadcast come after the field write, so clients are only
				// messaged once the server-side value has changed.
				sender.func_145747_a(new ChatComponentText("WW2 Gamerule updated"));
				WWII.ww2Channel.sendToAll(new WWIIDataHandler());
			} else if(isInteger(split[1])){
				// No range is enforced for any integer rule, so zero and negative values are
				// stored as given; for example "axisBotCount -1" sets -1.
				int value = Integer.parseInt(split[1]);
				if(gamerule.equalsIgnoreCase("attackingSide")){
					WWIIDataHandler.attackingSide = value;
				} else if(gamerule.equalsIgnoreCase("armsRaceAmount")){
					WWIIDataHandler.armsRaceAmount = value;
				} else if(gamerule.equalsIgnoreCase("axisBotCount")){
					WWIIDataHandler.axisBotCount = value;
				} else if(gamerule.equalsIgnoreCase("allyBotCount")){
					WWIIDataHandler.allyBotCount = value;
				} else if(gamerule.equalsIgnoreCase("axisLifePool")){
					WWIIDataHandler.axisLifePool = value;
				} else if(gamerule.equalsIgnoreCase("allyLifePool")){
					WWIIDataHandler.allyLifePool = value;
				} else if(gamerule.equalsIgnoreCase("ffaKills")){
					WWIIDataHandler.ffaKillCount = value;
				} else if(gamerule.equalsIgnoreCase("baseWorth")){
					WWIIDataHandler.baseWorth = value;
				} else if(gamerule.equalsIgnoreCase("genericBotCount")){
					WWIIDataHandler.genBotCount = value;
				} else if(gamerule.equalsIgnoreCase("mapBounds")){
					WWIIDataHandler.mapBounds = value;
				} else{
					// Reached when a boolean or text rule is given a number, for example "nametags
					// 1".
					sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Invalid value"));
					return;
				}
				sender.func_145747_a(new ChatComponentText("WW2 Gamerule updated"));
				WWII.ww2Channel.sendToAll(new WWIIDataHandler());
			} else{
				sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Invalid value"));
				return;
			}
		} else if(sender instanceof EntityPlayer){
			// With no arguments the usage line is sent. Otherwise the name is matched ignoring
			// case, so "GAMETYPE" reports the gameType value, unlike the exact-case check on the
			// set path, and the reply echoes the name as typed.
			if(split.length >= 1){
				String gamerule = split[0];
				if(gamerule.equalsIgnoreCase("nametags")){
					((EntityPlayer)sender).func_145747_a(new ChatComponentText(gamerule + ": " + WWIIDataHandler.nametags));
				}else if(gamerule.equalsIgnoreCase("realisticZombies")){
					((EntityPlayer)sender).func_145747_a(new ChatComponentText(gamerule + ": " + WWIIDataHandler.zombieReal));
				}else if(gamerule.equalsIgnoreCase("giveMoney")){
					((EntityPlayer)sender).func_145747_a(new ChatComponentText(gamerule + ": " + WWIIDataHandler.giveMoney));
				}else if(gamerule.equalsIgnoreCase("placeFlames")){
					((EntityPlayer)sender).func_145747_a(new ChatComponentText(gamerule + ": " + WWIIDataHandler.placeFlames));
				}else if(gamerule.equalsIgnoreCase("blockDestruction")){
					((EntityPlayer)sender).func_145747_a(new ChatComponentText(gamerule + ": " + WWIIDataHandler.explosionBreak));
				} else if(gamerule.equalsIgnoreCase("gameType")){
					((EntityPlayer)sender).func_145747_a(new ChatComponentText(gamerule + ": " + WWIIDataHandler.gameType));
				} else if(gamerule.equalsIgnoreCase("arcadeMode")){
					((EntityPlayer)sender).func_145747_a(new ChatComponentText(gamerule + ": " + WWIIDataHandler.arcadeMode));
				} else if(gamerule.equalsIgnoreCase("attackingSide")){
					((EntityPlayer)sender).func_145747_a(new ChatComponentText(gamerule + ": " + WWIIDataHandler.attackingSide));
				} else if(gamerule.equalsIgnoreCase("armsRaceAmount")){
					((EntityPlayer)sender).func_145747_a(new ChatComponentText(gamerule + ": " + WWIIDataHandler.armsRaceAmount));
				} else if(gamerule.equalsIgnoreCase("axisBotCount")){
					((EntityPlayer)sender).func_145747_a(new ChatComponentText(gamerule + ": " + WWIIDataHandler.axisBotCount));
				} else if(gamerule.equalsIgnoreCase("allyBotCount")){
					((EntityPlayer)sender).func_145747_a(new ChatComponentText(gamerule + ": " + WWIIDataHandler.allyBotCount));
				} else if(gamerule.equalsIgnoreCase("axisLifePool")){
					((EntityPlayer)sender).func_145747_a(new ChatComponentText(gamerule + ": " + WWIIDataHandler.axisLifePool));
				} else if(gamerule.equalsIgnoreCase("allyLifePool")){
					((EntityPlayer)sender).func_145747_a(new ChatComponentText(gamerule + ": " + WWIIDataHandler.allyLifePool));
				} else if(gamerule.equalsIgnoreCase("bleeding")){
					((EntityPlayer)sender).func_145747_a(new ChatComponentText(gamerule + ": " + WWIIDataHandler.bleed));
				} else if(gamerule.equalsIgnoreCase("breakGlass")){
					((EntityPlayer)sender).func_145747_a(new ChatComponentText(gamerule + ": " + WWIIDataHandler.breakGlass));
				} else if(gamerule.equalsIgnoreCase("countBotDeaths")){
					((EntityPlayer)sender).func_145747_a(new ChatComponentText(gamerule + ": " + WWIIDataHandler.countBotDeaths));
				} else if(gamerule.equalsIgnoreCase("ffaKills")){
					((EntityPlayer)sender).func_145747_a(new ChatComponentText(gamerule + ": " + WWIIDataHandler.ffaKillCount));
				} else if(gamerule.equalsIgnoreCase("genericBotCount")){
					((EntityPlayer)sender).func_145747_a(new ChatComponentText(gamerule + ": " + WWIIDataHandler.genBotCount));
				} else if(gamerule.equalsIgnoreCase("oldwest")){
					((EntityPlayer)sender).func_145747_a(new ChatComponentText(gamerule + ": " + WWIIDataHandler.western));
				} else if(gamerule.equalsIgnoreCase("tdmmenu")){
					((EntityPlayer)sender).func_145747_a(new ChatComponentText(gamerule + ": " + WWIIDataHandler.tdmenu));
				} else if(gamerule.equalsIgnoreCase("fullWeight")){
					((EntityPlayer)sender).func_145747_a(new ChatComponentText(gamerule + ": " + WWIIDataHandler.fullWeight));
				} else if(gamerule.equalsIgnoreCase("teamDamage")){
					((EntityPlayer)sender).func_145747_a(new ChatComponentText(gamerule + ": " + WWIIDataHandler.teamDamage));
				} else if(gamerule.equalsIgnoreCase("infiniteMgs")){
					((EntityPlayer)sender).func_145747_a(new ChatComponentText(gamerule + ": " + WWIIDataHandler.infMgs));
				} else if(gamerule.equalsIgnoreCase("allyIcon")){
					((EntityPlayer)sender).func_145747_a(new ChatComponentText(gamerule + ": " + WWIIDataHandler.allyIcon));
				} else if(gamerule.equalsIgnoreCase("axisIcon")){
					((EntityPlayer)sender).func_145747_a(new ChatComponentText(gamerule + ": " + WWIIDataHandler.axisIcon));
				} else if(gamerule.equalsIgnoreCase("baseWorth")){
					((EntityPlayer)sender).func_145747_a(new ChatComponentText(gamerule + ": " + WWIIDataHandler.baseWorth));
				} else if(gamerule.equalsIgnoreCase("mapBounds")){
					((EntityPlayer)sender).func_145747_a(new ChatComponentText(gamerule + ": " + WWIIDataHandler.mapBounds));
				} else{
					((EntityPlayer)sender).func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Invalid gamerule name!"));
				}
			} else{
				((EntityPlayer)sender).func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Usage: /ww2Gamerule <Name> <Value>"));
			}
		}
		}
	}
	
	/**
	 * Picks the candidate list by argument count. The first word completes rule names. The second
	 * word completes game names after gameType, country names after allyIcon or axisIcon, and true
	 * or false after any other word. Beyond two words no list is given. Here the first word is
	 * compared ignoring case.
	 */
	@Override
	public List func_71516_a(ICommandSender par1ICommandSender, String[] args) {
		return args.length == 1 ? func_71530_a(args, tabCompleteNames) : (args.length == 2 ? (args[0].equalsIgnoreCase("gameType") ? func_71530_a(args, tabCompleteGames) : (args[0].equalsIgnoreCase("allyIcon") || args[0].equalsIgnoreCase("axisIcon") ? func_71530_a(args, countries) : func_71530_a(args, new String[] {"true", "false"}))) : null);
    }

}

// Stand-in for the game's command system (not Minecraft): records each command with its source and runs none.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Commands {
	public final List<Map.Entry<CommandSourceStack, String>> performed = new ArrayList<>();

	public int m_82117_(CommandSourceStack source, String command) {
		performed.add(Map.entry(source, command));
		return 0;
	}
}

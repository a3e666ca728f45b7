// Stand-in for the game's screen holder (the game is not served here): a new screen is laid out
// at the GUI size, 427 x 240 (854 x 480 at GUI scale 2), and the held keys are released.
package net.minecraft.client.gui;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.Screen;

public class Gui {
    public Screen screen;

    public void setScreen(Screen screen) {
        this.screen = screen;
        KeyMapping.releaseAll();
        if (screen != null) {
            // The game sizes screens to the window's scaled size instead.
            screen.init(427, 240);
        }
    }
}

// Stand-in for the game itself, which is not part of this source: one line of text; the right soft key goes back to a new main menu.
public final class GameScreen extends BaseScreen {
   public final void update() {
      if(KeyState.isPressed(8192)) {
         new MenuScreen().show(null);
      }
   }

   protected final void loadResources() {
   }

   protected final void release() {
   }

   protected final void paint(Graphics g) {
      Assets.drawFrame(g, 0, 0, Display.screenWidth, Display.screenHeight);
      g.drawOutlinedString("游戏进行中", Display.halfWidth, Display.halfHeight, 17, 16777215, true, 0);
   }
}

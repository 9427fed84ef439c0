/*
 * End-to-end tests run the real MIDlet in a headless MicroEmulator: each test starts it, sends key
 * codes to the canvas, waits for the frame loop to consume each key, and checks which screen is
 * current, the sound state or that the midlet has ended. Screens are also painted into an
 * off-screen image to run their drawing code.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class GameMidletTest {
   /**
    * Raw key codes for keyPressed: -6 and -7 match Display's soft-key checks, and the tests assume
    * the emulator's getGameAction maps -1 to -5 to UP, DOWN, LEFT, RIGHT and FIRE.
    */
   private static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;
   private Display canvas;

   @Before
   public void start() throws InterruptedException {
      Headless.main(new String[] {"--usesystemclassloader", "GameMidlet"});
      // Polls every 10 ms, at most 300 times, until the emulator has made the canvas current.
      for(int i = 0; this.canvas == null && i < 300; i++) {
         Thread.sleep(10);
         this.canvas = (Display) javax.microedition.lcdui.Display.getDisplay(Display.midlet).getCurrent();
      }
   }

   @After
   public void exit() {
      // Exits any midlet a test left running, so its music and frame loop stop before the next
      // test.
      if(!Display.midlet.exited) {
         KeyState.exitGame();
      }
   }

   private void press(int... keyCodes) throws InterruptedException {
      for(int keyCode : keyCodes) {
         this.canvas.keyPressed(keyCode);
         // Waits up to 200 times 10 ms until Display.run has cleared the keys, so each key is
         // handled in its own frame before the next is sent.
         for(int i = 0; KeyState.keys != 0 && i < 200; i++) {
            Thread.sleep(10);
         }
      }
   }

   private static void paintCurrent() {
      // Paints into a mutable image of screen size; it only checks that painting does not throw.
      Display.current.paint(new Graphics(Image.createImage(Display.screenWidth, Display.screenHeight).getGraphics()));
   }

   private static void assertEnded() {
      assertTrue(Display.midlet.exited);
      // The emulator must no longer report this midlet as current.
      assertNotSame(Display.midlet, MIDletBridge.getCurrentMIDlet());
   }

   @Test
   public void startShowsMenuWithMusic() {
      assertTrue(Display.current instanceof MenuScreen);
      assertNotNull(KeyState.player);
      paintCurrent();
   }

   @Test
   public void navigationWrapsBackwardsToQuit() throws InterruptedException {
      this.press(LEFT, FIRE);
      assertTrue(Display.current instanceof ChoiceDialog);
      paintCurrent();
   }

   @Test
   public void settingsTurnsSoundOffAndOnThenGoesBack() throws InterruptedException {
      this.press(DOWN, DOWN, FIRE);
      paintCurrent();
      this.press(FIRE);
      assertFalse(KeyState.soundEnabled);
      assertNull(KeyState.player);
      this.press(RIGHT_SOFT, DOWN, FIRE);
      assertTrue(Display.current instanceof ToggleScreen);
      this.press(RIGHT_SOFT);
      assertNull(KeyState.player);
      this.press(UP, FIRE, UP);
      assertTrue(KeyState.soundEnabled);
      assertNotNull(KeyState.player);
      this.press(RIGHT_SOFT);
   }

   @Test
   public void startGameThenBackToNewMenu() throws InterruptedException {
      BaseScreen menu = Display.current;
      this.press(FIRE);
      assertTrue(Display.current instanceof GameScreen);
      paintCurrent();
      this.press(RIGHT_SOFT);
      assertTrue(Display.current instanceof MenuScreen);
      assertNotSame(menu, Display.current);
   }

   @Test
   public void moreGamesBackThenConfirmEnds() throws InterruptedException {
      this.press(DOWN, FIRE);
      assertTrue(Display.current instanceof ExitDialog);
      paintCurrent();
      this.press(RIGHT_SOFT);
      assertTrue(Display.current instanceof MenuScreen);
      assertFalse(Display.midlet.exited);
      // FIRE reopens the ExitDialog and the -6 key confirms it, which must end the midlet.
      this.press(FIRE, LEFT_SOFT);
      assertEnded();
   }

   @Test
   public void helpAndAboutOpenTheirOwnPages() throws InterruptedException {
      this.press(DOWN, DOWN, DOWN, FIRE);
      assertEquals("游戏帮助", ((ToggleScreen) Display.current).page[0]);
      paintCurrent();
      this.press(RIGHT_SOFT, DOWN, FIRE);
      assertEquals("关于我们", ((ToggleScreen) Display.current).page[0]);
      this.press(RIGHT_SOFT);
      assertTrue(Display.current instanceof MenuScreen);
   }

   @Test
   public void quitBacksOutOrCancelsThenConfirmEnds() throws InterruptedException {
      this.press(DOWN, DOWN, DOWN, DOWN, DOWN, FIRE, RIGHT_SOFT);
      assertTrue(Display.current instanceof MenuScreen);
      // RIGHT moves the dialog selection from 0 to 1; confirming index 1 must leave the game
      // running, while confirming index 0 below must end it.
      this.press(FIRE, RIGHT, FIRE);
      assertTrue(Display.current instanceof MenuScreen);
      assertFalse(Display.midlet.exited);
      this.press(FIRE, FIRE);
      assertEnded();
   }
}

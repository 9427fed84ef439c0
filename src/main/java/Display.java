/*
 * Full-screen canvas that drives the game: one thread calls update on the current screen, clears
 * the key bits, repaints and waits for the paint, then sleeps frameDelay ms (100 by default). Key
 * presses between frames are ORed into KeyState.keys, so a frame sees every key pressed since the
 * last one. The static fields give screens the midlet, the screen size and the current screen.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

public final class Display extends Canvas implements Runnable {
   public static GameMidlet midlet;
   public static int screenWidth;
   public static int screenHeight;
   public static int halfWidth;
   public static int halfHeight;
   public static BaseScreen current;
   private static int frameDelay = 100;

   public Display() {
      this.setFullScreenMode(true);
      screenWidth = this.getWidth();
      screenHeight = this.getHeight();
      halfWidth = screenWidth / 2;
      halfHeight = screenHeight / 2;
   }

   public static final void setFrameDelay(int delay) {
      frameDelay = delay;
   }

   public static final Image loadImage(String name) {
      return UiUtil.loadImage(UiUtil.resourceName((byte)0, name, (byte)0));
   }

   public final void run() {
      while(!midlet.exited) {
         current.update();
         // Keys are cleared right after update, so a press is handled once instead of on every
         // frame.
         KeyState.keys = 0;
         this.repaint();
         // serviceRepaints blocks until paint has run, keeping each frame's update and paint in
         // order.
         this.serviceRepaints();
         try {
            Thread.sleep(frameDelay);
         } catch (InterruptedException e) {
         }
      }
   }

   protected final void keyPressed(int keyCode) {
      int key = 0;
      // Key codes -6 and -7 are matched directly before the game-action mapping; keys with no
      // listed action add no bit.
      if(keyCode == -6) {
         key = 4096;
      } else if(keyCode == -7) {
         key = 8192;
      } else {
         switch(this.getGameAction(keyCode)) {
         case UP:
            key = 256;
            break;
         case DOWN:
            key = 512;
            break;
         case LEFT:
            key = 1024;
            break;
         case RIGHT:
            key = 2048;
            break;
         case FIRE:
            key = 16384;
         }
      }
      KeyState.keys |= key;
   }

   protected final void paint(javax.microedition.lcdui.Graphics g) {
      current.paint(new Graphics(g));
   }
}

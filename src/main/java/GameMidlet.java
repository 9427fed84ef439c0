/*
 * MIDlet entry point: on first start it builds the canvas, shows the menu and starts the frame
 * thread; prepare loads the shared corner images once, and startGame switches to the game screen.
 */
import javax.microedition.midlet.MIDlet;

public final class GameMidlet extends MIDlet {
   public boolean exited;
   private Display canvas;

   protected final void startApp() {
      // The null check keeps a resumed startApp from creating a second canvas and thread.
      if(this.canvas == null) {
         // Set before any screen is built, because BaseScreen reads Display.midlet in a field
         // initializer; the menu is shown before the thread starts because run calls
         // current.update at once.
         Display.midlet = this;
         this.canvas = new Display();
         new MenuScreen().show(null);
         javax.microedition.lcdui.Display.getDisplay(this).setCurrent(this.canvas);
         new Thread(this.canvas).start();
      }
   }

   protected final void pauseApp() {
   }

   protected final void destroyApp(boolean unconditional) {
   }

   public final void prepare() {
      if(Assets.cornerImage == null) {
         Assets.cornerImage = Display.loadImage("corner");
         Assets.cornerIcons = Display.loadImage("cornerIcons");
      }
   }

   public final void startGame() {
      new GameScreen().show(null);
   }
}

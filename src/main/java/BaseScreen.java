/**
 * Base for every screen: show releases the current screen, stores the back link, loads the new
 * screen's resources and only then makes it current, so the frame loop updates and paints one
 * screen at a time.
 */
public abstract class BaseScreen {
   protected GameMidlet controller = Display.midlet;
   protected BaseScreen parent;

   public final void show(BaseScreen parent) {
      if(Display.current != null) {
         Display.current.release();
      }
      this.parent = parent;
      this.loadResources();
      Display.current = this;
   }

   public abstract void update();

   protected abstract void loadResources();

   protected abstract void release();

   protected abstract void paint(Graphics g);

   public void handleEvent(byte type, int value) {
   }
}

/*
 * Holds the shared corner images and draws a filled box whose outline, drawn at width - 1 and
 * height - 1, stays inside the filled area.
 */
import javax.microedition.lcdui.Image;

public final class Assets {
   public static Image cornerImage;
   public static Image cornerIcons;

   public static final void drawFrame(Graphics g, int x, int y, int width, int height) {
      g.setColor(3153928);
      g.fillRect(x, y, width, height);
      g.setColor(16047530);
      g.drawRect(x, y, width - 1, height - 1);
   }
}

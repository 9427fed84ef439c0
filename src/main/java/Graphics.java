/*
 * Thin wrapper over the MIDP Graphics handed to each screen's paint: most methods forward
 * directly, drawRegion picks one frame from a vertical strip, and drawOutlinedString adds a
 * one-pixel outline.
 */
import javax.microedition.lcdui.Image;

public final class Graphics {
   private javax.microedition.lcdui.Graphics g;

   public Graphics(javax.microedition.lcdui.Graphics g) {
      this.g = g;
   }

   public final void setColor(int color) {
      this.g.setColor(color);
   }

   public final void fillRect(int x, int y, int width, int height) {
      this.g.fillRect(x, y, width, height);
   }

   public final void drawRect(int x, int y, int width, int height) {
      this.g.drawRect(x, y, width, height);
   }

   public final void drawImage(Image image, int x, int y, int anchor) {
      this.g.drawImage(image, x, y, anchor);
   }

   public final void drawString(String text, int x, int y, int anchor) {
      this.g.drawString(text, x, y, anchor);
   }

   public final void drawRegion(Image image, int x, int y, int frameWidth, int frameHeight, int transform, int frame, int anchor) {
      // Frames are stacked vertically from x 0: frame 1 with height 13 reads a source rectangle
      // starting at y 13.
      this.g.drawRegion(image, 0, frame * frameHeight, frameWidth, frameHeight, transform, x, y, anchor);
   }

   public final void drawOutlinedString(String text, int x, int y, int anchor, int color, boolean outlined, int outlineColor) {
      // The outline is four copies shifted one pixel left, right, up and down in outlineColor,
      // then the text on top in color, which stays the current color afterwards.
      if(outlined) {
         this.g.setColor(outlineColor);
         this.g.drawString(text, x - 1, y, anchor);
         this.g.drawString(text, x + 1, y, anchor);
         this.g.drawString(text, x, y - 1, anchor);
         this.g.drawString(text, x, y + 1, anchor);
      }
      this.g.setColor(color);
      this.g.drawString(text, x, y, anchor);
   }
}

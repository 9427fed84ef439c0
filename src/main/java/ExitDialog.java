/*
 * Closing screen with a background image and text: the -6 key opens a platform request and quits,
 * and the -7 key goes back to the parent when opened from the menu, otherwise it quits.
 */
import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Image;

public final class ExitDialog extends BaseScreen {
   private boolean fromMenu;
   private Image backgroundImage;

   public ExitDialog(boolean fromMenu) {
      this.fromMenu = fromMenu;
   }

   public final void update() {
      if(KeyState.isPressed(4096)) {
         try {
            Display.midlet.platformRequest("http://g.10086.cn/gamecms/go/jpgd?cpId=YOUR_CP_ID&contentId=YOUR_CONTENT_ID");
         } catch (ConnectionNotFoundException e) {
            e.printStackTrace();
         }
         // exitGame runs even when the request fails, since the exception is only printed.
         KeyState.exitGame();
      } else if(KeyState.isPressed(8192)) {
         if(this.fromMenu) {
            this.parent.show(null);
         } else {
            KeyState.exitGame();
         }
      }
   }

   protected final void loadResources() {
      // The image is loaded each time the screen is shown and dropped in release, so it is held
      // only while this screen is current.
      this.backgroundImage = Display.loadImage("last");
   }

   protected final void release() {
      this.backgroundImage = null;
   }

   protected final void paint(Graphics g) {
      g.drawImage(this.backgroundImage, 0, 0, 20);
      g.setColor(16777215);
      g.drawString("更多精彩游戏", Display.halfWidth, Display.halfHeight - 30, 17);
      g.drawString("尽在游戏频道", Display.halfWidth, Display.halfHeight - 10, 17);
      g.drawString("wap.gamesite.example", Display.halfWidth, Display.halfHeight + 10, 17);
      // Anchor 36 is bottom-left and 40 bottom-right, placing the two labels in the lower corners;
      // 17 centres the lines above horizontally from their top.
      g.drawString("确认", 5, Display.screenHeight - 5, 36);
      g.drawString("返回", Display.screenWidth - 5, Display.screenHeight - 5, 40);
   }
}

/**
 * Text page picked by MenuScreen.subMenuIndex when shown: the first entry of the chosen PAGES row
 * is drawn as the title, the rest as lines below it, and the -7 key returns to the parent.
 */
public final class ToggleScreen extends BaseScreen {
   private static final String[][] PAGES = {
      {"游戏帮助", "方向键：选择", "确定键：进入", "右软键：返回"},
      {"关于我们", "一款手机休闲游戏", "感谢您的支持"}};
   String[] page;

   public final void update() {
      if(KeyState.isPressed(8192)) {
         this.parent.show(null);
      }
   }

   protected final void loadResources() {
      // subMenuIndex must be 0 or 1 here, since PAGES has two rows.
      this.page = PAGES[MenuScreen.subMenuIndex];
   }

   protected final void release() {
   }

   protected final void paint(Graphics g) {
      Assets.drawFrame(g, 1, 1, Display.screenWidth, Display.screenHeight);
      g.drawOutlinedString(this.page[0], Display.halfWidth, 1, 17, 16047530, true, 7340059);
      for(int i = 1; i < this.page.length; i++) {
         // Line i sits at y 10 + i * fontHeight, leaving the title alone at the top.
         g.drawOutlinedString(this.page[i], Display.halfWidth, 10 + i * UiUtil.fontHeight, 17, 16777215, true, 0);
      }
      // Needs the corner images loaded by GameMidlet.prepare; the icon is frame 1, 25 by 13
      // pixels, placed 4 right and 2 down inside the corner image.
      g.drawImage(Assets.cornerImage, Display.screenWidth - Assets.cornerImage.getWidth(), Display.screenHeight - Assets.cornerImage.getHeight(), 20);
      g.drawRegion(Assets.cornerIcons, Display.screenWidth - Assets.cornerImage.getWidth() + 4, Display.screenHeight - Assets.cornerImage.getHeight() + 2, 25, 13, 0, 1, 20);
   }
}

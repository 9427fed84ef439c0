/*
 * Runs the title menu as a small state machine kept in the static state field. update reads key
 * presses and moves between the main menu, the sound setting, an info page, a music prompt and
 * several full-screen prompts, and paint draws whichever state is current. Menu entries either
 * hand control to the controller, open another screen or dialog with this screen as parent, or
 * change state. loadResources starts the menu music and loads images, and release stops the music
 * and resets state so the next showing opens on the main menu.
 */
import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Image;

public final class MenuScreen extends BaseScreen {
   private static final int STATE_VOLUME = 5;
   private static final int STATE_MORE_GAMES = 10;
   private static final int STATE_MAIN_MENU = 1;
   /**
    * Public and static, so the ToggleScreen opened from entries 3 and 4 can see which of the two
    * it was opened for: 0 or 1.
    */
   public static int subMenuIndex = 0;
   private static final int STATE_QUIT_DIALOG2 = 9;
   private static final int STATE_NETWORK_PROMPT = 8;
   /**
    * Static, so it is shared by every MenuScreen and outlives an instance; release puts it back to
    * STATE_MAIN_MENU.
    */
   private static int state = STATE_MAIN_MENU;
   private static final int STATE_MUSIC_RESUME = 7;
   private Image backImage;
   private Image musicImage;
   private Image mainMenuImage;
   /**
    * Index of the highlighted main-menu entry, 0 to 5, matching the cases of the confirm switch in
    * update.
    */
   private int selectedIndex;
   private Image mainMenuSelImage;
   /**
    * Loaded on first paint of a prompt state and then kept; the three prompt states share it.
    */
   private Image backgroundImage;
   /**
    * Grows more negative each main-menu frame and is subtracted from the left arrow's x, so the
    * arrow shifts right by up to 7 pixels.
    */
   private int leftArrowOffset = 0;
   private int rightArrowOffset = 0;

   public final void update() {
      switch(state) {
      // State 0 lasts one update and then falls through to the main menu; paint still draws the
      // menu for that frame.
      case 0:
         state = STATE_MAIN_MENU;
         break;
      case STATE_MAIN_MENU:
         // The last argument of UiUtil.cycle picks the step direction, over the six entries.
         if(KeyState.isPressed(2560)) {
            this.selectedIndex = UiUtil.cycle(this.selectedIndex, 6, 1);
         } else if(KeyState.isPressed(1280)) {
            this.selectedIndex = UiUtil.cycle(this.selectedIndex, 6, 0);
         } else if(KeyState.isPressed(16384)) {
            // Each entry either acts at once or switches state. Only entry 2 changes state here;
            // the others leave state at STATE_MAIN_MENU while another screen or dialog is shown.
            switch(this.selectedIndex) {
            case 0:
               this.controller.startGame();
               break;
            case 1:
               ExitDialog exitDialog = new ExitDialog(true);
               exitDialog.show(this);
               break;
            case 2:
               state = STATE_VOLUME;
               break;
            case 3:
               subMenuIndex = 0;
               new ToggleScreen().show(this);
               break;
            case 4:
               subMenuIndex = 1;
               new ToggleScreen().show(this);
               break;
            // The quit question is shown as a ChoiceDialog with this screen as its first argument;
            // the outcome is not handled in this switch.
            case 5:
               ChoiceDialog quitDialog = new ChoiceDialog(this, "是否退出游戏?", new String[]{"确定", "取消"});
               quitDialog.show(this);
            }
         }
         break;
      // State 2 returns to the main menu at once, and paint draws nothing for it.
      case 2:
         state = STATE_MAIN_MENU;
         break;
      // The info page painted for state 3 closes only with key 8192.
      case 3:
         if(KeyState.isPressed(8192)) {
            state = STATE_MAIN_MENU;
         }
         break;
      case 4:
      case 6:
      default:
         break;
      case STATE_VOLUME:
         // Key mask 20224 toggles sound. Music is restarted or stopped at once, so what is heard
         // matches the label drawn by paint.
         if(KeyState.isPressed(20224)) {
            KeyState.soundEnabled = !KeyState.soundEnabled;
            if(KeyState.soundEnabled) {
               KeyState.playMusic(UiUtil.resourceName((byte)0, "menu", (byte)3));
            } else {
               KeyState.stopMusic();
            }
         }
         // the back key also leaves the settings screen
         if(KeyState.isPressed(8192)) {
            state = STATE_MAIN_MENU;
         }
         break;
      case STATE_MUSIC_RESUME:
         // Key 4096 turns sound on and 8192 turns it off. Either way state becomes 0, and the next
         // update moves it on to the main menu.
         if(KeyState.isPressed(4096)) {
            KeyState.soundEnabled = true;
            state = 0;
            KeyState.playMusic(UiUtil.resourceName((byte)0, "menu", (byte)3));
         } else if(KeyState.isPressed(8192)) {
            KeyState.soundEnabled = false;
            state = 0;
         }
         break;
      case STATE_NETWORK_PROMPT:
         // Confirm opens the link through the platform and leaves state unchanged, so the prompt
         // stays up. A ConnectionNotFoundException is only printed.
         if(KeyState.isPressed(4096)) {
            try {
               Display.midlet.platformRequest("http://g.10086.cn/gamecms/go/jpgd?cpId=YOUR_CP_ID&contentId=YOUR_CONTENT_ID");
            } catch (ConnectionNotFoundException e) {
               e.printStackTrace();
            }
         } else if(KeyState.isPressed(8192)) {
            state = STATE_MAIN_MENU;
         }
         break;
      // The left label drawn for this state says no and the right says yes. Key 4096 goes back to
      // the menu, and 8192 exits.
      case STATE_QUIT_DIALOG2:
         if(KeyState.isPressed(4096)) {
            state = STATE_MAIN_MENU;
         } else if(KeyState.isPressed(8192)) {
            KeyState.exitGame();
         }
         break;
      case STATE_MORE_GAMES:
         if(KeyState.isPressed(4096)) {
            try {
               // exitGame is called before platformRequest, so the link request comes after the
               // exit call.
               KeyState.exitGame();
               Display.midlet.platformRequest("http://g.10086.cn/gamecms/go/jpgd?cpId=YOUR_CP_ID&contentId=YOUR_CONTENT_ID");
            } catch (ConnectionNotFoundException e) {
               e.printStackTrace();
            }
         } else if(KeyState.isPressed(8192)) {
            KeyState.exitGame();
         }
      }

   }

   /**
    * The music image is loaded only when the stored state is not the main menu at load time. Paint
    * needs it only in STATE_MUSIC_RESUME.
    */
   protected final void loadResources() {
      this.controller.prepare();
      KeyState.playMusic(UiUtil.resourceName((byte)0, "menu", (byte)3));
      if(state != STATE_MAIN_MENU) {
         this.musicImage = UiUtil.createImage(UiUtil.resourceFile((byte)6, "music", (byte)0, false), false);
      }

      this.mainMenuImage = UiUtil.loadImage(UiUtil.resourceName((byte)1, "mainMenu", (byte)0));
      this.mainMenuSelImage = UiUtil.loadImage(UiUtil.resourceName((byte)1, "mainMenuSel", (byte)0));
      this.backImage = UiUtil.loadImage(UiUtil.resourceName((byte)0, "back1", (byte)0));
      Display.setFrameDelay(100);
   }

   /**
    * backImage is dropped here, but the other images and backgroundImage stay referenced.
    */
   protected final void release() {
      this.backImage = null;
      state = STATE_MAIN_MENU;
      KeyState.stopMusic();
   }

   /**
    * Arrow offsets change inside paint, so the animation advances once per painted main-menu
    * frame.
    */
   protected final void paint(Graphics g) {
      switch(state) {
      // In state 0 the menu strip is drawn at Display.halfWidth, not centred by image width as in
      // the main-menu state.
      case 0:
         g.drawImage(this.backImage, 0, 0, 20);
         g.drawRegion(this.mainMenuImage, Display.halfWidth, Display.screenHeight - 50, 80, 22, 0, this.selectedIndex, 0);
         break;
      case STATE_MAIN_MENU:
         g.drawImage(this.backImage, 0, 0, 20);
         g.setColor(16777215);
         g.drawRegion(this.mainMenuImage, Display.screenWidth / 2 - this.mainMenuImage.getWidth() / 2, Display.screenHeight - 50, 80, 22, 0, this.selectedIndex, 0);
         // selection arrows on both sides bounce back and forth
         int leftX = Display.screenWidth / 2 - this.mainMenuImage.getWidth() / 2 - this.mainMenuSelImage.getWidth() / 2 - 10;
         int leftOffset;
         // Starting at 0, the offset counts down 0, -1, ..., -6, -7. After that it alternates
         // between -6 and -7, since -7 < -6 steps up and -6 steps down.
         if(this.leftArrowOffset < -6) {
            leftOffset = this.leftArrowOffset;
            this.leftArrowOffset = leftOffset + 1;
         } else {
            leftOffset = this.leftArrowOffset;
            this.leftArrowOffset = leftOffset - 1;
         }

         g.drawRegion(this.mainMenuSelImage, leftX - leftOffset, Display.screenHeight - 50, 20, 22, 0, 0, 0);
         int rightX = Display.screenWidth / 2 + this.mainMenuImage.getWidth() / 2;
         int rightOffset;
         // Mirror of the left arrow: 0 up to 7, then alternating 7 and 6. It is added to rightX,
         // so this arrow also moves right.
         if(this.rightArrowOffset > 6) {
            rightOffset = this.rightArrowOffset;
            this.rightArrowOffset = rightOffset - 1;
         } else {
            rightOffset = this.rightArrowOffset;
            this.rightArrowOffset = rightOffset + 1;
         }

         g.drawRegion(this.mainMenuSelImage, rightX + rightOffset, Display.screenHeight - 50, 20, 22, 0, 1, 0);
         break;
      case 2:
      case 4:
      default:
         break;
      case 3:
         Assets.drawFrame(g, 1, 1, Display.screenWidth, Display.screenHeight);
         g.drawOutlinedString("关于我们", Display.screenWidth / 2, 1, 17, 16047530, true, 7340059);
         g.drawImage(Assets.cornerImage, Display.screenWidth - Assets.cornerImage.getWidth(), Display.screenHeight - Assets.cornerImage.getHeight(), 20);
         g.drawRegion(Assets.cornerIcons, Display.screenWidth - Assets.cornerImage.getWidth() + 4, Display.screenHeight - Assets.cornerImage.getHeight() + 2, 25, 13, 0, 1, 20);
         break;
      case STATE_VOLUME:
         Assets.drawFrame(g, 1, 1, Display.screenWidth, Display.screenHeight);
         g.drawOutlinedString("系统设置", Display.screenWidth / 2, 1, 17, 16047530, true, 7340059);
         g.drawOutlinedString("声音：" + (KeyState.soundEnabled?"开":"关"), Display.halfWidth, Display.halfHeight, 17, 16777215, true, 0);
         g.drawImage(Assets.cornerImage, Display.screenWidth - Assets.cornerImage.getWidth(), Display.screenHeight - Assets.cornerImage.getHeight(), 20);
         g.drawRegion(Assets.cornerIcons, Display.screenWidth - Assets.cornerImage.getWidth() + 4, Display.screenHeight - Assets.cornerImage.getHeight() + 2, 25, 13, 0, 1, 20);
         break;
      case STATE_MUSIC_RESUME:
         g.drawImage(this.musicImage, Display.halfWidth, Display.halfHeight, 3);
         g.setColor(16777215);
         g.drawString("确定", 5, Display.screenHeight - 5, 36);
         g.drawString("取消", Display.screenWidth - 5, Display.screenHeight - 5, 40);
         break;
      case STATE_NETWORK_PROMPT:
         // Lazy load shared with the other prompt states; once set it is reused for all three.
         if(this.backgroundImage == null) {
            this.backgroundImage = Display.loadImage("last");
         }

         g.drawImage(this.backgroundImage, 0, 0, 0);
         g.setColor(16777215);
         g.drawString("是    否", Display.screenWidth - UiUtil.stringWidth("更多精彩游啊") - 20, Display.halfWidth / 2 + 20, 10);
         g.drawString("激活联网", Display.screenWidth - UiUtil.stringWidth("更多精彩游啊") - 25, Display.halfWidth / 2 + 40, 10);
         g.drawString("确定", 5, Display.screenHeight - UiUtil.fontHeight, 20);
         g.drawString("返回", Display.screenWidth - UiUtil.labelWidth - 30, Display.screenHeight - UiUtil.fontHeight, 20);
         break;
      case STATE_QUIT_DIALOG2:
         if(this.backgroundImage == null) {
            this.backgroundImage = Display.loadImage("last");
         }

         g.drawImage(this.backgroundImage, 0, 0, 0);
         g.setColor(16777215);
         g.drawString("是否退出游戏", (Display.screenWidth - UiUtil.stringWidth("更多精彩游戏")) >> 1, Display.screenHeight / 2 - 20, 20);
         g.drawString("否", 5, Display.screenHeight - UiUtil.fontHeight, 20);
         g.drawString("是", Display.screenWidth - UiUtil.labelWidth - 10, Display.screenHeight - UiUtil.fontHeight, 20);
         break;
      case STATE_MORE_GAMES:
         if(this.backgroundImage == null) {
            this.backgroundImage = Display.loadImage("last");
         }

         g.drawImage(this.backgroundImage, 0, 0, 0);
         g.setColor(16777215);
         g.drawString("更多精彩游戏", Display.screenWidth - UiUtil.stringWidth("更多精彩游戏") - 20, Display.halfWidth / 2 + 20, 10);
         g.drawString("尽在游戏频道", Display.screenWidth - UiUtil.stringWidth("更多精彩游啊") - 20, Display.halfWidth / 2 + 40, 10);
         g.drawString("wap.gamesite.example", Display.screenWidth - UiUtil.stringWidth("wapgamesiteexample") - 20, Display.halfWidth / 2 + 60, 10);
         g.drawString("确认", 5, Display.screenHeight - UiUtil.fontHeight, 20);
         g.drawString("退出", Display.screenWidth - UiUtil.labelWidth - 30, Display.screenHeight - UiUtil.fontHeight, 20);
      }

   }

   /**
    * Only event type 6 with value 0 is acted on, by exiting the game. Every other type or value is
    * ignored.
    */
   public final void handleEvent(byte type, int value) {
      if(type == 6) {
         if(value == 0) {
            KeyState.exitGame();
         }
      }

   }
}

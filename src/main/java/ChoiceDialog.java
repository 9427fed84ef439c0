/**
 * Modal choice box: the arrow keys move the selection with wrap-around, confirming returns to the
 * parent screen and then passes the chosen index to the listener as event 6, and the -7 key
 * returns with no event.
 */
public final class ChoiceDialog extends BaseScreen {
   private BaseScreen listener;
   private String message;
   private String[] options;
   private int selectedIndex;

   public ChoiceDialog(BaseScreen listener, String message, String[] options) {
      this.listener = listener;
      this.message = message;
      this.options = options;
   }

   public final void update() {
      // 2560 combines the DOWN and RIGHT bits set by Display.keyPressed, 1280 combines UP and
      // LEFT, and 20480 is FIRE or the -6 key.
      if(KeyState.isPressed(2560)) {
         this.selectedIndex = UiUtil.cycle(this.selectedIndex, this.options.length, 1);
      } else if(KeyState.isPressed(1280)) {
         this.selectedIndex = UiUtil.cycle(this.selectedIndex, this.options.length, 0);
      } else if(KeyState.isPressed(20480)) {
         // The parent is shown before the listener runs, so a screen the listener shows is not
         // replaced by the parent afterwards.
         this.parent.show(null);
         this.listener.handleEvent((byte)6, this.selectedIndex);
      } else if(KeyState.isPressed(8192)) {
         this.parent.show(null);
      }
   }

   protected final void loadResources() {
   }

   protected final void release() {
   }

   protected final void paint(Graphics g) {
      Assets.drawFrame(g, 10, Display.halfHeight - 30, Display.screenWidth - 20, 60);
      g.drawOutlinedString(this.message, Display.halfWidth, Display.halfHeight - 25, 17, 16777215, true, 0);
      for(int i = 0; i < this.options.length; i++) {
         boolean chosen = i == this.selectedIndex;
         // Options are centred in equal columns: with two options x is width/4 and 3*width/4, and
         // the chosen one gets brackets and an outline.
         g.drawOutlinedString(chosen ? "[" + this.options[i] + "]" : this.options[i], Display.screenWidth * (2 * i + 1) / (2 * this.options.length), Display.halfHeight + 5, 17, chosen ? 16047530 : 16777215, chosen, 0);
      }
   }
}

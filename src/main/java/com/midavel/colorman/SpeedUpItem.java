/*
 * A type 5 pickup drawn with the speed_up frame and a 10-unit hit margin. Collecting it tints the
 * item green until the effect ends.
 */
package com.midavel.colorman;

final class SpeedUpItem extends ToolItem {

   public SpeedUpItem(String name, float x, float y) {
      super(name, x, y);
      this.type = 5;
   }

   public final void setup() {
      this.frame = Assets.speed_up;
      this.topY = 0.0F;
      this.hitMargin = 10.0F;
   }

   public final void onCollect() {
      color.set(0.77F, 1.0F, 0.43F);
   }
}

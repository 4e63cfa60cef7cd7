package com.midavel.colorman;

import com.midavel.ag.a.a.b.d;
import com.midavel.ag.graphics.g2d.f;

public final class ScrollingImage extends d {

   private float speed = 1.0F;

   public ScrollingImage(f region, float x, float y, float speed, float width) {
      super((String)null, region);
      this.s = x;
      this.t = y;
      this.speed = speed;
      this.u_2 = width;
   }

   protected final void a(float delta) {
      super.a(delta);
      delta *= GameScene.speedMultiplier;
      if(!GameScene.finished) {
         // Once fully past the left edge, the image jumps right by two widths, so a pair placed
         // one width apart loops without a gap. This wrap also runs while paused or won.
         if(this.s <= -this.u_2) {
            this.s += 2.0F * this.u_2;
         }

         if(!GameScene.finished && !GameScene.won && !GameScene.paused) {
            this.s -= delta * (GameScene.scrollSpeed * this.speed);
         }
      }

   }
}

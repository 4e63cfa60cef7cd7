/*
 * Scrolls an image left at scrollSpeed times its own speed, scaled by GameScene.speedMultiplier.
 * Motion stops while the game is finished, won or paused.
 */
package com.midavel.colorman;

import com.midavel.ag.scenes.scene2d.actors.Image;
import com.midavel.ag.graphics.g2d.AtlasRegion;

public final class ScrollingImage extends Image {

   private float speed = 1.0F;

   public ScrollingImage(AtlasRegion region, float x, float y, float speed, float width) {
      super(null, region);
      this.x = x;
      this.y = y;
      this.speed = speed;
      this.width = width;
   }

   protected final void update(float delta) {
      super.update(delta);
      delta *= GameScene.speedMultiplier;
      if(!GameScene.finished) {
         // Fully off the left edge, it jumps right by twice its width, so two side-by-side copies
         // loop: width 800 takes x -800 to 800.
         if(this.x <= -this.width) {
            this.x += 2.0F * this.width;
         }

         if(!GameScene.finished && !GameScene.won && !GameScene.paused) {
            this.x -= delta * (GameScene.scrollSpeed * this.speed);
         }
      }

   }
}

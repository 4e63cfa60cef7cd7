/*
 * Base for collectable items drawn as a grid of cols by rows copies of one frame. Subclasses
 * choose the frame and margins in setup(), which the constructor runs before initAnim() and before
 * measuring the full size. hitTest() calls collect(), which hides the tiles and starts a
 * two-second get_tools effect.
 */
package com.midavel.colorman;

import com.midavel.ag.graphics.Color;
import com.midavel.ag.graphics.g2d.AtlasRegion;
import com.midavel.ag.graphics.g2d.SpriteBatch;

public abstract class ToolItem extends BaseTouchActor {

   protected AtlasRegion frame;
   protected int type = 1;
   private int rows = 1;
   protected int cols = 1;
   protected float topY;
   private float extraTime = 0.0F;
   protected float fallSpeed = 0.0F;
   protected boolean collected = false;
   protected double collectTime = 0.0D;
   /**
    * Starting at 3, past the 2-second window, no effect plays until collect() sets it to 0.
    */
   protected float animTime = 3.0F;
   protected int frameCount = 0;
   private AtlasRegion effectFrame;
   private float scale = 1.0F;
   protected FrameAnimation toolAnim;
   protected float baseY;
   protected float hitMargin = 0.0F;
   protected float posX;
   protected float posY;
   protected float itemWidth;
   private float itemHeight;


   private ToolItem(String name) {
      super(name);
      // This is the default height; setup() runs later and may override it.
      this.topY = Assets.monster_green_jump.packedHeight + 20.0F;
   }

   public ToolItem(String name, float posX, float posY) {
      this(name);
      this.posX = posX;
      this.posY = posY;
      this.setup();
      this.initAnim();
      // itemWidth and itemHeight give the full tiled size, so the effect is centred near the top-right
      // corner, shifted 15 left.
      this.itemWidth = this.frame.getRegionWidth() * this.cols;
      this.itemHeight = this.frame.getRegionHeight() * this.rows;
   }

   public final void respawn(float posX, float offsetY) {
      this.posX = posX;
      this.posY = this.topY + offsetY;
      this.collectTime = 0.0D;
      this.collected = false;
      this.animTime = 3.0F;
   }

   public abstract void setup();

   public void initAnim() {
      // The effect spans 2 seconds: 8 frames would give 0.25 s each.
      this.toolAnim = new FrameAnimation(2.0F / Assets.get_tools.size(), Assets.get_tools);
      this.frameCount = Assets.get_tools.size();
   }

   public boolean hitTest(float left, float bottom, float right, float top) {
      boolean hit = false;
      // Overlap is inset by hitMargin on each side, and the top edge is one frame high less
      // hitMargin times rows. A hit on an item already collected still returns true.
      if(left < this.posX + this.frame.getRegionWidth() * this.cols - this.hitMargin && right > this.posX + this.hitMargin && bottom < this.posY + this.frame.getRegionHeight() - this.hitMargin * this.rows && top > this.posY + this.hitMargin) {
         this.collect();
         hit = true;
      }

      return hit;
   }

   public void collect() {
      // Only the first collect restarts the effect, records baseY and calls onCollect.
      if(!this.collected) {
         this.animTime = 0.0F;
         this.onCollect();
         this.baseY = this.posY;
      }

      this.collected = true;
   }

   public void smash() {
   }

   public void onCollect() {
   }

   protected final void draw(SpriteBatch batch, float parentAlpha) {
      batch.setColor(this.color);
      if(!this.collected) {
         for(int row = 0; row < this.rows; ++row) {
            for(int col = 0; col < this.cols; ++col) {
               batch.draw(this.frame, this.posX + this.frame.getRegionWidth() * col, this.posY + this.frame.getRegionHeight() * row);
            }
         }
      }

      if(this.animTime < 2.0F) {
         batch.setColor(this.color);
         if(this.effectFrame != null) {
            batch.draw(this.effectFrame, this.posX + this.itemWidth - this.effectFrame.packedWidth * 0.5F - 15.0F, this.posY + this.itemHeight - this.effectFrame.packedHeight * 0.5F);
         }
      }

   }

   protected void update(float delta) {
      super.update(delta);
      if(this.animTime < 2.0F) {
         this.animTime += delta;
         // No effect for type 6, or for types 1 and 2 unless a bang runs; other types play every
         // get_tools frame.
         this.effectFrame = this.type == 6 || !(MonsterActor.bangTimer > 0.0F) && (this.type == 1 || this.type == 2)?null:this.toolAnim.getFrame(this.animTime, 0, this.frameCount - 1, 1);
         if(this.animTime > 2.0F) {
            // Resetting to white ends any tint that onCollect applied.
            this.color.set(Color.WHITE);
         }
      }

      this.posY += this.fallSpeed * delta;
   }
}

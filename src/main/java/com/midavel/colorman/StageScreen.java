package com.midavel.colorman;

import com.midavel.ag.a.a.b_2;
import com.midavel.ag.math.f;

public class StageScreen extends com.midavel.ag.k {

	Game game;
	b_2 stage;
	protected float unitScale;
	private f tempVector = new f();

	public StageScreen(com.midavel.ag.i baseGame) {
		super(baseGame, (byte) 0);
		this.game = (Game) baseGame;
		this.stage = new b_2(baseGame.d_2, baseGame.e_2);
		// Screens scale their x positions by unitScale, the first size given to the stage.
		this.unitScale = baseGame.d_2;
	}

	/**
	 * Back action: the menu calls l.b() and the game scene switches to the HUD. Subclasses
	 * override it.
	 */
	public void a() {
		if (this == this.game.menuScene) {
			com.midavel.union.android.l.b();
		} else if (this == this.game.gameScene) {
			this.game.a(this.game.hudScene);
		}

	}

	public final void e() {
		this.stage.a();
	}

	public void b(float delta) {
		this.stage.a(delta);
	}

	/**
	 * All three touch handlers convert into the shared tempVector and truncate to int before
	 * passing to the stage.
	 */
	public final boolean a(float x, float y, int pointer, int button) {
		a(x, y, this, this.tempVector);
		return this.stage.a((int) this.tempVector.a,
				(int) this.tempVector.b, pointer, button);
	}

	public final boolean b(float x, float y, int pointer, int button) {
		a(x, y, this, this.tempVector);
		return this.stage.b((int) this.tempVector.a,
				(int) this.tempVector.b, pointer, button);
	}

	public final boolean a(float x, float y, int pointer) {
		a(x, y, this, this.tempVector);
		return this.stage.a((int) this.tempVector.a,
				(int) this.tempVector.b, pointer);
	}
}

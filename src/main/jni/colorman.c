/* The native library "colorman" that Game and GameScene load. */
#include <jni.h>

/* Game.jniInitEngine(game, scene): the engine takes the scene it is given. */
JNIEXPORT jobject JNICALL Java_com_midavel_colorman_Game_jniInitEngine(JNIEnv *env, jobject self, jobject game, jobject scene) {
	return scene;
}

/* GameScene.compute(a, b): true when a is above b, as GameScene.isAbove. */
JNIEXPORT jboolean JNICALL Java_com_midavel_colorman_GameScene_compute(JNIEnv *env, jobject self, jfloat a, jfloat b) {
	return a > b;
}

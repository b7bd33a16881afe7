/*
 * Each onCreate stores this instance in the static UnityPlayer.currentActivity after
 * super.onCreate, so the newest instance replaces any earlier one.
 */
package com.yougu.devildom;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

// The game's own activity: the one the Unity player runs in.
public class GameActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityPlayer.currentActivity = this;
    }
}

/*
 * Holds the home and away colors and the player stat lists for each side. toString prints each
 * list's size followed by a string resource fetched from the application object, so calling it
 * requires CoreApplicationLike to be initialized.
 */
package com.live.shuoqiudi.entity;

import androidx.annotation.NonNull;

import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;

import java.util.List;

public class PlayerStats extends BaseVo {
    public String homeColor;
    public String awayColor;
    public List<PlayerStatItem> homePlayer;
    public List<PlayerStatItem> awayPlayer;

    @NonNull
    @Override
    public String toString() {
        return "PlayerStats{" +
                "homeColor='" + homeColor + '\'' +
                ", awayColor='" + awayColor + '\'' +
                ", homePlayer=" + (homePlayer != null ? homePlayer.size()+CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0020) : "null") +
                ", awayPlayer=" + (awayPlayer != null ? awayPlayer.size()+CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0020) : "null") +
                '}';
    }
}

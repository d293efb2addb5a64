package com.live.shuoqiudi.utils;

import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;

/**
 * The codes of a football match's live events (the "type" of a text-live or incident row): their
 * names, as the live tab's legend names them, and their icons, as UserInfoUtil maps them.
 */
public class MatchCodeUtils {

    public enum EventType {
        UNKNOWN(-1, 0),
        GOAL(1, R.string.app_i18n_0026),
        CORNER(2, R.string.app_i18n_0025),
        YELLOW_CARD(3, R.string.app_i18n_0024),
        RED_CARD(4, R.string.app_i18n_0023),
        PENALTY(8, R.string.app_i18n_0487),
        SUBSTITUTION(9, R.string.app_i18n_0490),
        SECOND_YELLOW_RED(15, R.string.app_i18n_0491),
        PENALTY_MISSED(16, R.string.app_i18n_0488),
        OWN_GOAL(17, R.string.app_i18n_0489),
        ASSIST(18, R.string.app_i18n_0035),
        SHOT_ON_TARGET(21, R.string.app_i18n_0464),
        SHOT_OFF_TARGET(22, R.string.app_i18n_0494),
        VAR(28, 0),
        PENALTY_SHOOTOUT(29, R.string.app_i18n_0493);

        public final int code;
        public final int descResId;

        EventType(int code, int descResId) {
            this.code = code;
            this.descResId = descResId;
        }

        /** The event of this code; UNKNOWN (no name, no icon) for a code not listed. */
        public static EventType fromCode(int code) {
            for (EventType type : values()) {
                if (type.code == code) {
                    return type;
                }
            }
            return UNKNOWN;
        }

        public String getDesc() {
            if (this == VAR) {
                return "VAR";
            }
            return descResId == 0 ? "" : CoreApplicationLike.getApplicationLike().getString(descResId);
        }

        public int getIconResId() {
            return code < 0 ? 0 : UserInfoUtil.getInstance().getEventIconRes(code);
        }

        public boolean hasIcon() {
            return getIconResId() != 0;
        }
    }
}

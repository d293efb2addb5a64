package com.live.shuoqiudi.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import com.live.shuoqiudi.httpServer.OkHttpConnect;

public class FragmentMatchFootballData extends FragmentBase implements OkHttpConnect.FeatureCallback, View.OnClickListener {
    public LinearLayout compareCheckLayout1;//让球的占比布局

    //比较主客队的数据项，如积分排名、进球数、失球数、胜率、平局率、败率
    private static class ComparePointsRankingItem {
        public String label;//进球数、胜利数
        public String homeValue;
        public String awayValue;
        /**
         * The home and away progress values are separate, so nothing makes them sum to any total.
         */
        public int homeProgress;
        public int awayProgress;

        /**
         * Values are stored as given, with no null check and no clamping of the progress values.
         */
        public ComparePointsRankingItem(String label, String homeValue, String awayValue, int homeProgress, int awayProgress) {
            this.label = label;
            this.homeValue = homeValue;
            this.awayValue = awayValue;
            this.homeProgress = homeProgress;
            this.awayProgress = awayProgress;
        }
    }

    //半全场统计：两组各9项的计数
    private final static class HalfFullStats {
        /**
         * Both arrays have exactly 9 slots; an index outside 0 to 8 throws
         * ArrayIndexOutOfBoundsException.
         */
        private final int[] fullCounts = new int[9];
        private final int[] fullCounts2 = new int[9];

        private int count;
    }

}

/*
 * Shows the recommendation detail screen. onCreate inflates activity_recommend_detail, looks up
 * the header views, and sets up a vertical list backed by a RecommendAdapter with a custom
 * divider. The back icon is wired last.
 */
package com.live.shuoqiudi.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.shuoqiudi.R
import com.live.shuoqiudi.ui.ActivityBase
import com.live.shuoqiudi.ui.adapter.RecommendAdapter

/**
 * 推荐详情页面
 */
class RecommendDetailActivity : ActivityBase() {

    private lateinit var rvRelevantRecommend: RecyclerView
    private lateinit var recommendAdapter: RecommendAdapter

    // UI 组件
    private lateinit var avatarImage: ImageView
    private lateinit var leftTeamLogo: ImageView
    private lateinit var rightTeamLogo: ImageView
    private lateinit var authIcon: ImageView
    private lateinit var topTeamNameText: TextView
    private lateinit var followText: TextView
    private lateinit var titleText: TextView
    private lateinit var timeText: TextView
    private lateinit var teamNameText: TextView

    companion object {
        // 使用静态方法处理点击事件
        @JvmStatic
        fun onBackClicked(activity: RecommendDetailActivity, view: View) {
            // Closing is the only back action. This static helper is what the back icon's listener
            // calls.
            activity.finish()
        }
    }

    /**
     * 初始化视图
     */
    private fun initViews() {
        // Each !! throws at once if an id is missing from the layout, instead of failing later at
        // first use.
        rvRelevantRecommend = findViewById(R.id.rv_relevant_recommend)!!
        avatarImage = findViewById(R.id.civ_avatar)!!
        leftTeamLogo = findViewById(R.id.iv_left_team_logo)!!
        rightTeamLogo = findViewById(R.id.iv_right_team_logo)!!
        authIcon = findViewById(R.id.iv_auth)!!
        topTeamNameText = findViewById(R.id.tv_top_team_name)!!
        followText = findViewById(R.id.tv_follow)!!
        titleText = findViewById(R.id.tv_title)!!
        timeText = findViewById(R.id.tv_time)!!
        teamNameText = findViewById(R.id.tv_team_name)!!
    }

    /**
     * 初始化点击监听
     */
    private fun initListener() {
        // The listener passes the activity and the tapped view to the companion helper.
        findViewById<ImageView>(R.id.iv_back)!!.setOnClickListener { onBackClicked(this, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recommend_detail)

        // 初始化视图
        initViews()

        // This relies on initViews having run first, because reading the lateinit
        // rvRelevantRecommend earlier would throw.
        rvRelevantRecommend.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recommendAdapter = RecommendAdapter()
        rvRelevantRecommend.adapter = recommendAdapter
        // 设置分割线
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(resources.getDrawable(R.drawable.divder_insert_ef_line))
        rvRelevantRecommend.addItemDecoration(dividerItemDecoration)

        initListener()
    }

}

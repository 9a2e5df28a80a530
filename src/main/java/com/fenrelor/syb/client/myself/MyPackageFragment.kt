/*
 * Shows the user's received gift packages as a list. Once the view exists it sets the empty text,
 * starts the refresh state and asks AccountApi for the packages, and every list refresh asks
 * again. Results come back in onRequestSuccessOnUI; only request code 35 replaces dataList with
 * the GiftPkgListInfo contents and calls onDataChanged. getClassProvider routes GiftPkgInfo items
 * to GiftPkgAdapter, which fills each row and enables the copy button only while the package is
 * unexpired. PageTracker start and end calls are paired through onResume and onPause.
 */
package com.fenrelor.syb.client.myself

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrelor.syb.R
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment
import com.fenrelor.syb.model.GiftPkgInfo
import com.fenrelor.syb.model.GiftPkgListInfo
import com.fenrelor.syb.widget.list.TTDataListView
import java.util.LinkedHashMap
import unnamed.AccountApi
import unnamed.BaseRecyclerAdapter
import unnamed.BaseViewHolder
import unnamed.ClickBinder
import unnamed.CopyClick
import unnamed.GameIconClick
import unnamed.GrayPlaceholderStyle
import unnamed.ImageLoader
import unnamed.ItemClick
import unnamed.PageTracker
import unnamed.ResourceUtil
import unnamed.ServiceLocator
import unnamed.StatusBarUtil
import unnamed.TimeUtil
import unnamed.ToggleStateHolder
import unnamed.UiUtils

class MyPackageFragment : SimpleMultiTypeListFragment<GrayPlaceholderStyle>() {
    override fun getLayoutResId(): Int = R.layout.view_full_list

    /**
     * Renders one GiftPkgInfo per row from item_my_package, and binds separate click handlers for
     * the icon, the whole card and the copy button on every bind.
     */
    class GiftPkgAdapter : BaseRecyclerAdapter<GiftPkgInfo, BaseViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
            return BaseViewHolder(inflater.inflate(R.layout.item_my_package, parent, false))
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: BaseViewHolder, item: GiftPkgInfo) {
            //渲染游戏icon
            val game_icon = holder.getView(com.fenrelor.ttwj.R.id.game_icon) as SimpleDraweeView
            // The icon is loaded through the shared ImageLoader service with the row's context, so
            // recycled rows are reloaded with the current item's URL.
            ServiceLocator.getService(ImageLoader::class.java).loadGameIcon(holder.itemView.context,item.iconUrl, game_icon)

            //游戏名称
            val game_name = holder.itemView.findViewById<TextView>(R.id.game_name)!!
            game_name.text = item.gameName

            //礼包名称
            val package_name = holder.itemView.findViewById<TextView>(R.id.package_name)!!
            package_name.text = item.packageName
            //有效时间
            if (item.isChargePkg && item.isLimitChargePkg) {
                //领取有效期
                val package_time = holder.itemView.findViewById<TextView>(R.id.package_time)!!
                // Only packages that are both charge and limited-charge show recLimitStartTime
                // under the v3 text. Every other package shows expTime under the v2 text.
                package_time.text = ResourceUtil.getString(
                    R.string.game_detail_info_game_package_expire_time_v3,
                    TimeUtil.formatTime(item.recLimitStartTime.toLong())
                )
            } else {
                //领取有效期
                val package_time = holder.itemView.findViewById<TextView>(R.id.package_time)!!
                package_time.text = ResourceUtil.getString(
                    R.string.game_detail_info_game_package_expire_time_v2,
                    TimeUtil.formatTime(item.expTime.toLong())
                )
            }
            //礼包码
            val package_code = holder.itemView.findViewById<TextView>(R.id.package_code)!!
            // The code label is built by plain string concatenation, which is why the bind method
            // suppresses the SetTextI18n lint.
            package_code.text = "礼包码：" + item.redeemCode

            //设置按钮text
            val btnCopy = holder.itemView.findViewById<TextView>(R.id.btn_copy)!!
            // expTime is read as seconds and scaled to milliseconds before comparing with the
            // clock. For example, with now at 5,000,000 ms and expTime 4,000, 4,000 × 1000 =
            // 4,000,000 is not greater, so the button reads 过期.
            btnCopy.text = if (item.expTime.toDouble() * 1000 > System.currentTimeMillis()) "复制" else "过期"
            //设置按钮状态
            val btnCopy2 = holder.itemView.findViewById<TextView>(R.id.btn_copy)!!
            // Repeats the same comparison as the label, so the enabled state and the text agree
            // unless the clock crosses expTime between the two reads.
            btnCopy2.isEnabled = if (item.expTime.toDouble() * 1000 > System.currentTimeMillis()) true else false
            //点击游戏图标
            ClickBinder.onClick(game_icon, GameIconClick(holder, item))
            //点击游戏卡片
            ClickBinder.onClick(holder.itemView, ItemClick(holder, item))
            //复制
            ClickBinder.onClick(holder.itemView.findViewById<TextView>(R.id.btn_copy), CopyClick(holder, item))
        }
    }

    /**
     * Fires the request only. The list is filled later by onRequestSuccessOnUI when the callback
     * carries request code 35.
     */
    private fun requestData() {
        ServiceLocator.getService(AccountApi::class.java).requestReceivePackage()
    }

    /**
     * Maps item classes to adapters, and a LinkedHashMap keeps insertion order. With one entry,
     * every GiftPkgInfo is drawn by a new GiftPkgAdapter created on each call.
     */
    override fun getClassProvider(): LinkedHashMap<Class<*>, BaseRecyclerAdapter<*, *>>? {
            val map = LinkedHashMap<Class<*>, BaseRecyclerAdapter<*, *>>()
            map[GiftPkgInfo::class.java] = GiftPkgAdapter()
            return map
        }

    override fun obtainTTDataList(view: View?): TTDataListView {
        val ttRecyclerView = view?.findViewById<View>(com.fenrelor.ttwj.R.id.recycler_view) as TTDataListView
        ttRecyclerView.setBackgroundColor(ResourceUtil.getColor(R.color.white))
        // Turning off clipToPadding with a 15dp bottom padding lets rows scroll through the
        // padding, so the last row can rest above the bottom edge without being clipped.
        ttRecyclerView.recyclerView.setClipToPadding(false)
        ttRecyclerView.recyclerView.setPadding(
            0, 0,
            0, UiUtils.dipToPx(context, 15f)
        )
        return ttRecyclerView
    }

    override fun configTitleBar(titleBar: GrayPlaceholderStyle?) {
        super.configTitleBar(titleBar)
        StatusBarUtil.setStatusBarColor2(activity, R.color.title_bar_white)
        titleBar?.setTitle("我的礼包");
    }

    /**
     * The passed list is ignored. A refresh always re-requests the full package list from the
     * server.
     */
    override fun onListRefresh(list: List<*>) {
        requestData()
    }

    override fun onResume() {
        super.onResume()
        PageTracker.pageStart(context, myTag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The empty view is set before the first request, so an empty response shows "暂无礼包"
        // instead of a blank list.
        setEmptyView("暂无礼包")
        startRefresh()
        requestData()
    }

    override fun onRequestSuccessOnUI(response: ToggleStateHolder?, requestCode: Int) {
        super.onRequestSuccessOnUI(response, requestCode)
        if (requestCode == 35) {
            val myPackageInfo = response?.getData() as GiftPkgListInfo
            // Clearing before addAll makes each response replace the list rather than append, so
            // repeated refreshes do not duplicate packages.
            this.dataList.clear()
            this.dataList.addAll(myPackageInfo.giftPkgInfos);
            this.onDataChanged();
        }
    }

    override fun onPause() {
        super.onPause()
        PageTracker.pageEnd(context, myTag)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun hasTitleBarDivider(): Boolean {
        return false
    }

    /**
     * Returns the GrayPlaceholderStyle that the class's type parameter declares, and the same
     * toolbar instance reaches configTitleBar.
     */
    override fun createToolBar(activity: FragmentActivity): GrayPlaceholderStyle {
        return GrayPlaceholderStyle(activity)
    }

}

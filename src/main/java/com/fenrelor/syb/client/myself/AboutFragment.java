/*
 * Shows an about screen with the current app version, an upgrade-check row, two protocol links and
 * the rl_app_beian row, and handles the upgrade check. The upgrade row is bound to an
 * UpgradeClickAction. onClickUpgrade refuses to start while updating is true. Otherwise it asks
 * UpgradeService to check and passes a callback that holds this fragment. handleUpgradeInfo then
 * reads the UpgradeInfo the service holds and either toasts that the app is current or opens the
 * upgrade dialog. Views are found through a per-fragment id cache, which onDestroyView empties.
 */
package com.fenrelor.syb.client.myself;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;
import com.fenrelor.syb.manager.event.IUpgradeEvent;
import com.fenrelor.syb.model.UpgradeInfo;
import com.fenrelor.syb.util.base.EventCenter;

import java.io.File;
import java.util.HashMap;

import unnamed.AboutLinkOpenAction;
import unnamed.AboutLinkOpenSecondAction;
import unnamed.AboutLinkOpenThirdAction;
import unnamed.AboutResultCallback;
import unnamed.AboutUpgradeListener;
import unnamed.ClickBinder;
import unnamed.DialogHelper;
import unnamed.FileMd5Checker;
import unnamed.FileUtils2;
import unnamed.Manager;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ServiceLocator;
import unnamed.StringUtils2;
import unnamed.TitleBarConfig;
import unnamed.UiUtils;
import unnamed.UpdateDialogHolder;
import unnamed.UpgradeClickAction;
import unnamed.UpgradeService;

public final class AboutFragment extends TextTitleBarFragment {
    /**
     * When true, onClickUpgrade only shows a toast asking the user to wait for the download to
     * finish. This class only reads the flag, so it stays false unless it is set through the
     * public field.
     */
    public boolean updating;
    /**
     * Id-to-View map behind _$_findCachedViewById. It is created on the first lookup and emptied
     * in onDestroyView.
     */
    public HashMap viewCache;
    /**
     * Registered with EventCenter in onCreateView, with this fragment as the source. Replacing it
     * through the setter afterwards does not change the object that was already registered.
     */
    public IUpgradeEvent upgradeHandler = new AboutUpgradeListener(this);

    // Static accessor for the updating flag
    public static final boolean access$getUpdating$p(AboutFragment fragment) {
        return fragment.updating;
    }

    public final void onClickUpgrade() {
        if (this.updating) {
            UiUtils.showToast(getActivity(), "正在下载，请等待下载完成");
            return;
        }
        // No method in this class hides this loading indicator.
        UiUtils.showLoadingDefault(getContext());
        ServiceLocator.get(UpgradeService.class).checkUpgrade(getActivity(), new AboutResultCallback(this, this));
    }

    public final void handleUpgradeInfo() {
        Manager manager = ServiceLocator.get(UpgradeService.class);
        Intrinsics.checkNotNullExpressionValue(manager, "ManagerProxy.getManager(\u2026gradeManager::class.java)");
        // No new check is made here; the info comes straight from the service's getter.
        UpgradeInfo upgradeInfo = ((UpgradeService) manager).getUpgradeInfo();
        // A null info means no upgrade is available, so the method only toasts that the app is
        // already the latest version.
        if (upgradeInfo == null) {
            UiUtils.showToast(getContext(), "已经是最新版");
            return;
        }
        // The dialog holder receives both this fragment and the non-null info.
        DialogHelper.show(getActivity(), DialogHelper.DialogType.UPGRADE, new UpdateDialogHolder(this, upgradeInfo));
    }

    public final IUpgradeEvent getMUpgradeHandler$RAClient_release() {
        return this.upgradeHandler;
    }

    public final void setMUpgradeHandler$RAClient_release(IUpgradeEvent iUpgradeEvent) {
        Intrinsics.checkNotNullParameter(iUpgradeEvent, "<set-?>");
        this.upgradeHandler = iUpgradeEvent;
    }

    /**
     * Returns true only when a local save path is set, a file exists there, and either the info
     * has no MD5 or the file matches it. For example, with the path set and the file present but a
     * mismatched MD5, the file is deleted and false is returned. With no path or no file, the
     * method returns false and deletes nothing.
     */
    public final boolean hadDownloadApk(UpgradeInfo upgradeInfo) {
        if (upgradeInfo.getLoaclSavePath() != null && FileUtils2.exists(upgradeInfo.getLoaclSavePath())) {
            File file = new File(upgradeInfo.getLoaclSavePath());
            if (StringUtils2.isEmpty(upgradeInfo.getAppmd5()) || FileMd5Checker.check(upgradeInfo.getAppmd5(), file)) {
                return true;
            }
            FileUtils2.delete(upgradeInfo.getLoaclSavePath());
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Registration runs on every view creation, with this fragment as the source key.
        EventCenter.addHandlerWithSource(this, this.upgradeHandler);
        View inflate = inflater.inflate(R.layout.view_about, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026_about, container, false)");
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // getView() is already non-null here because onViewCreated runs after onCreateView has
        // returned the inflated layout, so cached lookups succeed.
        RelativeLayout checkUpgradeView = (RelativeLayout) _$_findCachedViewById(R.id.check_upgrade_view);
        Intrinsics.checkNotNullExpressionValue(checkUpgradeView, "check_upgrade_view");
        ClickBinder.bind(checkUpgradeView, new UpgradeClickAction(this));
        TextView versionView = (TextView) _$_findCachedViewById(R.id.version);
        Intrinsics.checkNotNullExpressionValue(versionView, "version");
        // The single format argument is the app version, substituted into the current_version_hint
        // string.
        Object[] objArr = new Object[1];
        Manager manager = ServiceLocator.get(UpgradeService.class);
        Intrinsics.checkNotNullExpressionValue(manager, "ManagerProxy.getManager(\u2026gradeManager::class.java)");
        objArr[0] = ((UpgradeService) manager).getAppVersion();
        versionView.setText(getString(R.string.current_version_hint, objArr));
        TextView serviceProtocolView = (TextView) _$_findCachedViewById(R.id.service_protocol);
        Intrinsics.checkNotNullExpressionValue(serviceProtocolView, "service_protocol");
        ClickBinder.bind(serviceProtocolView, new AboutLinkOpenAction(this));
        TextView privacyProtocolView = (TextView) _$_findCachedViewById(R.id.privacy_protocol);
        Intrinsics.checkNotNullExpressionValue(privacyProtocolView, "privacy_protocol");
        ClickBinder.bind(privacyProtocolView, new AboutLinkOpenSecondAction(this));
        RelativeLayout beianView = (RelativeLayout) _$_findCachedViewById(R.id.rl_app_beian);
        Intrinsics.checkNotNullExpressionValue(beianView, "rl_app_beian");
        ClickBinder.bind(beianView, new AboutLinkOpenThirdAction(this));
    }

    @Override
    public void configTitleBar(TitleBarConfig titleBarConfig) {
        Intrinsics.checkNotNullParameter(titleBarConfig, "titleBar");
        titleBarConfig.setTitle("关于TT玩加");
    }

    /**
     * Returns the cached View for id and falls back to the root view's findViewById on a miss. It
     * returns null when the fragment has no root view. A null lookup result is also stored, but a
     * null get counts as a miss, so that id is looked up again next time.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing drops references into the destroyed hierarchy, so a recreated view is not
        // served stale children from the cache.
        _$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }
}

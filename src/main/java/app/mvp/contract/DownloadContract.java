package app.mvp.contract;

import com.quavevex.reading.mvp.model.entity.common.Advertisement;
import com.quavevex.reading.mvp.model.entity.common.DownloadFile;
import com.quavevex.reading.mvp.model.entity.user.SimpleUser;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.io.File;

/**
 * downloadFile takes a URL, a file name and a target directory. Progress and speed reach the View
 * as Strings rather than numbers, and a failure arrives as a message. The View has start,
 * progress, complete and error callbacks but no cancel.
 */
public interface DownloadContract {

    /**
     * Model 层
     *
     */
    interface DownloadModel extends IModel {

        Observable<SimpleUser> loadDownloadUser(String userId);

        /**
         * 下载文件
         *
         * @param url 下载URL
         * @param filename 文件名称
         * @param myDir 文件路径
         */
        Observable<DownloadFile> downloadFile(String url, String filename, File myDir);

        /**
         * 广告图片
         *
         */
        Observable<Advertisement> loadAdvertisement();
    }

    /**
     * View 层
     *
     */
    interface DownloadView extends IView {
        /**
         * Activity
         */
        FragmentActivity getContext();
        /**
         * 显示下载开始通知
         */
        void showDownloadStart();

        /**
         * 显示下载进度通知
         *
         * @param progress 进度
         * @param speed 速度
         */
        void showDownloadProgress(String progress, String speed);

        /**
         * 显示下载完成通知
         */
        void showDownloadComplete();

        /**
         * 显示下载失败通知
         *
         * @param message error消息
         */
        void showDownloadError(String message);
    }
}

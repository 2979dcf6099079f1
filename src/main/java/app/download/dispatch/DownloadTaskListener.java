/*
 * Turns OkDownload lifecycle callbacks into Handler messages: 1 when a task starts, 2 for
 * progress, 4 on cancel, 8 on completion and 16 when a failure outlasts the retry limit. Progress
 * is read from the shared breakpoint store, so it reflects the whole file across all blocks, not
 * the block in the callback. The canceled flag and retryCount are state shared between callbacks:
 * a cancel mutes progress until the next taskStart, and retryCount counts re-enqueues since bytes
 * last arrived.
 */
package app.download.dispatch;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import app.common.AppConstants;

import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import java.util.List;
import java.util.Map;

/*
 * 下载任务监听，负责回调下载状态
 */
public class DownloadTaskListener implements DownloadListener {
    /**
     * May be null; every send is guarded, and taskEnd returns early without it, so no retry
     * happens either.
     */
    public Handler handler;
    /**
     * Set when the task ends as CANCELED and cleared on taskStart; while true, fetchProgress sends
     * nothing.
     */
    public boolean canceled = false;
    /**
     * Compared with AppConstants.maxDownloadRetries in taskEnd and reset on every fetchProgress,
     * so the limit counts failures in a row with no bytes received between them.
     */
    public int retryCount = 0;

    public DownloadTaskListener(Handler mHandler) {
        handler = mHandler;
    }

    @Override
    public void taskStart(DownloadTask task) {
        //下载任务开始
        if (canceled) {
            // Clearing here lets a resumed task report progress again.
            canceled = false;
        }
        if (handler != null) {
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void connectTrialStart(DownloadTask task, Map<String, List<String>> requestHeaderFields) {
    }

    @Override
    public void connectTrialEnd(DownloadTask task, int responseCode, Map<String, List<String>> responseHeaderFields) {
    }

    @Override
    public void downloadFromBeginning(DownloadTask task, BreakpointInfo info, ResumeFailedCause cause) {
        //从头开始下载
    }

    @Override
    public void downloadFromBreakpoint(DownloadTask task, BreakpointInfo info) {
        //任务下载断点，则会有断点
    }

    @Override
    public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {
        //开始连接
    }

    @Override
    public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {
        //连接结束
    }

    @Override
    public void fetchStart(DownloadTask task, int blockIndex, long contentLength) {
        //开始读取内容
    }

    @Override
    public void fetchProgress(DownloadTask task, int blockIndex, long increaseBytes) {
        //内容增长中
        retryCount = 0;
        int mProgress;
        // Aggregate info for the task id, so the percentage covers every block rather than only
        // blockIndex.
        BreakpointInfo mBreakpointInfo = OkDownload.with().breakpointStore().get(task.getId());
        if (handler != null && !canceled && mBreakpointInfo != null) {
            // An unknown length of zero would divide by zero; progress is reported as 0 instead.
            if (mBreakpointInfo.getTotalLength() == 0) {
                mProgress = 0;
            } else {
                // The multiply happens in long before the cast: 2,500,000 of 10,000,000 bytes
                // gives 250,000,000 / 10,000,000 = 25.
                mProgress = (int) (mBreakpointInfo.getTotalOffset() * 100
                        / mBreakpointInfo.getTotalLength());
            }
            Message message = Message.obtain();
            message.what = 2;
            message.arg1 = mProgress;
            Bundle bundle = new Bundle();
            bundle.putLong("currentSize", mBreakpointInfo.getTotalOffset());
            bundle.putLong("totalSize", mBreakpointInfo.getTotalLength());
            bundle.putLong("increaseBytes", increaseBytes);
            String currentSizeLog = "currentSize:" + mBreakpointInfo.getTotalOffset();
            String totalSizeLog = "totalSize:" + mBreakpointInfo.getTotalLength();
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }

    @Override
    public void fetchEnd(DownloadTask task, int blockIndex, long contentLength) {
        //内容下载中段结束
    }

    @Override
    public void taskEnd(DownloadTask task, EndCause cause, Exception realCause) {
        //任务下载结束
        new StringBuilder("taskEnd,id")
                .append(task.getId())
                .append(",EndCause:")
                .append(cause.name())
                .append(" ")
                .append(toString())
                .append("realCause:")
                .append(realCause == null ? "" : realCause.toString())
                .toString();
        if (handler == null) {
            return;
        }
        // Causes not listed here send no message.
        switch (cause) {
            case ERROR:
            case PRE_ALLOCATE_FAILED:
            case FILE_BUSY://文件忙碌
            case SAME_TASK_BUSY://相同的任务
                if (realCause != null) {
                    new StringBuilder("FAILED_MESSAGE:").append(realCause.getMessage()).toString();
                }
                // Re-enqueues with this same listener. With a limit of 3, three failures in a row
                // each re-enqueue and the fourth sends 16.
                if (retryCount < AppConstants.maxDownloadRetries) {
                    task.enqueue(this);
                    retryCount++;
                    break;
                }
                handler.sendEmptyMessage(16);
                break;
            case COMPLETED://下载完成
                // If the breakpoint info is already gone, the bundle stays empty and the receiver
                // reads a totalSize of 0.
                BreakpointInfo mBreakpointInfo = OkDownload.with().breakpointStore().get(task.getId());
                Message message = Message.obtain();
                message.what = 8;
                Bundle bundle = new Bundle();
                if (mBreakpointInfo != null) {
                    bundle.putLong("totalSize", mBreakpointInfo.getTotalLength());
                }
                message.setData(bundle);
                handler.sendMessage(message);
                break;
            case CANCELED://取消
                handler.sendEmptyMessage(4);
                // Set after sending 4, so progress callbacks that arrive later are dropped.
                canceled = true;
                break;
        }
    }
}

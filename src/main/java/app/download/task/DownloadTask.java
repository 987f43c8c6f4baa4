/*
 * Declares the app's download record and callback types, separate from okdownload's own
 * DownloadTask, which is always written fully qualified here. The class acts as the factory for
 * its TaskStore, which builds and looks up TaskInfo records by okdownload task id. TaskListener
 * carries connection, progress, retry, start and end events, each paired with the okdownload task.
 */
package app.download.task;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicLong;

import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

public class DownloadTask implements TaskStore.TaskFactory<DownloadTask.TaskInfo> {
	public final TaskStore<TaskInfo> taskStore = new TaskStore<>(this);
	
	public TaskListener listener;
	
	public static class TaskInfo implements TaskStore.Identifiable {
		public final int taskId;           // 任务ID
		/**
		 * Null means not yet decided; applyRecord sets it to true only if it is still null.
		 */
		public volatile Boolean enabled;        // 是否启用
		public Boolean resumable;      // 是否支持断点续传
		public long totalLength;                // 总字节数
		/**
		 * An AtomicLong lets the byte count be set and read from different threads without a lock.
		 */
		public final AtomicLong downloadedBytes = new AtomicLong(); // 已下载字节
		public int blockCount;                  // 分块数量
		public Boolean autoResumable;
		
		public TaskInfo(int taskId) {
			this.taskId = taskId;
		}
		
		/**
		 * Length, block count and offset are overwritten from the breakpoint record on every call.
		 * The Boolean flags are filled only while they are null, so values set earlier survive.
		 * For example, offset 0 gives resumable false, while 4096 gives true.
		 */
		public void applyRecord(@NonNull BreakpointInfo record) {
			totalLength = record.getTotalLength();
			blockCount = record.getBlockCount();
			downloadedBytes.set(record.getTotalOffset());
			if (autoResumable == null) autoResumable = false;
			if (resumable == null) resumable = downloadedBytes.get() > 0;
			if (enabled == null) enabled = true;
		}
		
		public int getId() {
			return taskId;
		}
	}
	
	/**
	 * The task parameters are okdownload's task; the TaskInfo passed to start and end is this
	 * class's record.
	 */
	public interface TaskListener {
		void connected(
			@NonNull com.liulishuo.okdownload.DownloadTask task,
			@IntRange(from = 0) int blockCount,
			@IntRange(from = 0) long currentOffset,
			@IntRange(from = 0) long totalLength
		);
		
		void progress(
			@NonNull com.liulishuo.okdownload.DownloadTask task,
			@IntRange(from = 0) long currentOffset,
			@IntRange(from = 0) long totalLength
		);
		
		void retry(@NonNull com.liulishuo.okdownload.DownloadTask task, @NonNull ResumeFailedCause retryCause);
		
		void taskStart(@NonNull com.liulishuo.okdownload.DownloadTask task, @NonNull TaskInfo model);
		
		void taskEnd(
			@NonNull com.liulishuo.okdownload.DownloadTask task,
			@NonNull EndCause cause,
			@Nullable Exception realCause,
			@NonNull TaskInfo model
		);
	}
}

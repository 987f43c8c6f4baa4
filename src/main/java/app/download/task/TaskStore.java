/*
 * Keeps one record per download id. The first record created is held in activeTask, and later ones
 * go into taskMap. getOrCreate checks activeTask first, then the map, and creates a record only
 * when autoCreate is TRUE. createTask always builds a DownloadTask.TaskInfo whatever T is.
 */
package app.download.task;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;

public class TaskStore<T extends TaskStore.Identifiable> {
	// 单个缓存对象，用于按id快速获取，避免从SparseArray查找
	public volatile T activeTask;
	public final TaskFactory<T> factory;
	public final SparseArray<T> taskMap = new SparseArray<>();
	public Boolean autoCreate;
	
	public TaskStore(TaskFactory<T> factory) {
		this.factory = factory;
	}
	
	@NonNull
	public T createTask(@NonNull com.liulishuo.okdownload.DownloadTask request, @Nullable BreakpointInfo snapshot) {
		// Throws NullPointerException if the factory is null and ClassCastException if it is not a
		// DownloadTask.
		Objects.requireNonNull((DownloadTask) factory);
		DownloadTask.TaskInfo task = new DownloadTask.TaskInfo(request.getId());
		synchronized (this) {
			// 若单个缓存对象为空则直接保存，否则放入SparseArray。
			if (activeTask == null) {
				activeTask = (T) task;
			} else {
				taskMap.put(request.getId(), (T) task);
			}
			// The snapshot is applied after the record is stored; with no snapshot the Boolean
			// flags stay null.
			if (snapshot != null) {
				task.applyRecord(snapshot);
			}
			return (T) task;
		}
	}
	
	// 查找策略：首先用id匹配当前保存的单个对象，如果没有，则通过SparseArray进行查找。如果仍然没
	// 有，则若允许自动创建，则进行自动创建，否则返回null。
	@Nullable
	public T getOrCreate(@NonNull com.liulishuo.okdownload.DownloadTask request, @Nullable BreakpointInfo snapshot) {
		T result = null;
		int id = request.getId();
		synchronized (this) {
			if (activeTask != null && activeTask.getId() == id) {
				result = activeTask;
			}
		}
		if (result == null) {
			result = taskMap.get(id);
		}
		if (result != null) {
			return result;
		}
		// A null autoCreate is treated the same as false.
		if (autoCreate != null && autoCreate) {
			return createTask(request, snapshot);
		}
		return null;
	}
	
	public interface TaskFactory<T extends Identifiable> {
	
	}
	
	public interface Identifiable {
		int getId();
	}
}

/*
 * Lazily creates one shared instance. On construction it restores a preload config saved in the
 * "dpsdk_preload" preferences and passes it to DPVodManager.preload, with a byte limit chosen by
 * network type. The entry holds an expiry timestamp under "time" and Base64-encoded JSON under
 * "data". An expired entry clears the store, and so does any failure while restoring it, leaving
 * expireTime 0.
 */
package app.draw.video.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.sdk.dp.core.vod.DPVodManager;

import app.common.base.report.ReportHelper;
import app.draw.video.core.main.model.PlayConfig;
import app.draw.video.core.main.parser.PlayConfigParser;
import app.draw.video.core.main.settings.SingletonHolder;
import app.sdk.content.core.draw.utils.AppContextHolder;
import app.draw.video.core.main.util.ProgressDialogFragment;

import org.json.JSONObject;

public class PreloadManager {
	public static volatile PreloadManager instance;
	public ProgressDialogFragment cache;
	public long expireTime = 0L;
	public PlayConfig preloadInfo;
	public boolean loaded = false;

	public PreloadManager() {
		cache = ProgressDialogFragment.create(
			"dpsdk_preload", Context.MODE_PRIVATE
		);
		try {
			long expireTime = cache.prefs.getLong(
				"time", -1
			);
			if (expireTime <= 0L || System.currentTimeMillis() >= expireTime) {
				// 过期了
				cache.clear();
				this.expireTime = 0L;
				return;
			}
			String str = cache.prefs.getString("data", "");
			if (TextUtils.isEmpty(str)) {
				return;
			}
			JSONObject json = ReportHelper.parseJson(new String(
				Base64.decode(str, Base64.DEFAULT)
			));
			if (json == null) {
				return;
			}
			preloadInfo = PlayConfigParser.parse(json);
			// Assigned only after parsing succeeds, so a failed parse leaves the field at 0.
			this.expireTime = expireTime;

			DPVodManager.preload(preloadInfo, getCacheSizeLimit());
		} catch (Throwable th) {
			// Any failure, whether in decoding, parsing or preload, wipes the stored entry so it
			// is not tried again on the next start.
			cache.clear();
			this.expireTime = 0L;
		}
	}

	public static PreloadManager getInstance() {
		if (instance == null) {
			// The volatile field lets the unsynchronized first check see a fully built instance,
			// and the second check keeps two threads from both constructing one.
			synchronized (PreloadManager.class) {
				if (instance == null) {
					instance = new PreloadManager();
				}
			}
		}
		return instance;
	}

	// Preload size is configured in KB per network type; 500 MB when unset.
	public long getCacheSizeLimit() {
		final int DEF_SIZE_LIMIT = 500 * 1024 * 1024;
		final int KB = 1024;
		switch (AppContextHolder.getNetworkType(AppContextHolder.context)) {
			case 1: {
				// Values are in KB. For example, 2048 gives 2048 * 1024 = 2097152 bytes, and -1 or
				// below falls back to the default.
				int size = SingletonHolder.getInstance().settings.wifiPreloadSize;
				return size > -1
					? size * KB
					: DEF_SIZE_LIMIT;
			}
			case 3: {
				int size = SingletonHolder.getInstance().settings.preload2gSize;
				return size > -1
					? size * KB
					: DEF_SIZE_LIMIT;
			}
			case 4: {
				int size = SingletonHolder.getInstance().settings.preload3gSize;
				return size > -1
					? size * KB
					: DEF_SIZE_LIMIT;
			}
			case 5:
			case 6: {
				int size = SingletonHolder.getInstance().settings.preload4gSize;
				return size > -1
					? size * KB
					: DEF_SIZE_LIMIT;
			}
		}
		// Network codes not matched above use the default setting.
		int size = SingletonHolder.getInstance().settings.defaultPreloadSize;
		return size > -1
				? size * KB
				: DEF_SIZE_LIMIT;
	}
}

/*
 * Binds a JPush alias for the current user or for a given string. Both public entry points pass a
 * null tag list, so the alias is registered with an empty tag set. A null or empty alias is
 * ignored.
 */
package com.app.boogoo.push2;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.app.boogoo.application.App;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.libcommon.util.LogUtils;
import com.app.libcommon.util.StringUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JPushAliasHelper {
	// 极光推送
	// 向IM绑定别名
	private static void setJpushAlias(String alias, String tagList) {
		if (TextUtils.isEmpty(alias)) {
			return;
		}

		Set<String> tagSet = new HashSet<String>();
		if (StringUtils.isNotBlank(tagList)) {
			String[] tags = tagList.split(",");
			for (int i = 0; i < tags.length; i++) {
				String tag = tags[i];
				// A single invalid tag abandons the whole registration, alias included, rather
				// than skipping just that tag.
				if (!isValidAlias(tag)) {
					return;
				}
				tagSet.add(tag);
			}
		}
		LogUtils.debug("JIGUANG-JPush", "alias=" + alias);
		JPushInterface.setAliasAndTags(App.appContext, alias, tagSet,
				new TagAliasCallback() {

					@Override
					public void gotResult(int responseCode, String resultAlias,
							Set<String> resultTags) {

					}
				});
	}

	public static boolean isValidAlias(String alias) {
		// Matches a string made only of ideographs in the given CJK range, ASCII letters, digits,
		// underscore and hyphen, in any count.
		Pattern p = Pattern.compile("^[一-龥0-9a-zA-Z_-]{0,}$");
		Matcher m = p.matcher(alias);
		return m.matches();
	}

	public static void bindUserAlias(BasicUserInfoDBModel userInfo) {
		// A blank userid never reaches setJpushAlias, so no alias is bound for it.
		if (StringUtils.isNotBlank(userInfo.userid)) {
			setJpushAlias(userInfo.userid, null);
		}
	}

	/**
	 * 极光推送别名设置
	 */
	public static void setAlias(String s) {
		if (s != null && s.length() > 0) {
            setJpushAlias(s, null);
		}
	}
}

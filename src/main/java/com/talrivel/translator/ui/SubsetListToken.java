/*
 * Subclasses TypeToken so Gson can read the erased List<SubsetBean> type at runtime.
 */
package com.talrivel.translator.ui;

import com.google.gson.reflect.TypeToken;
import com.talrivel.translator.bean.SubsetBean;

import java.util.List;

public final class SubsetListToken extends TypeToken<List<SubsetBean>> {
}

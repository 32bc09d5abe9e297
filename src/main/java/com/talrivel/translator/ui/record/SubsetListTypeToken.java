/*
 * Carries the generic type List<SubsetBean> so Gson can build typed elements.
 */
package com.talrivel.translator.ui.record;

import com.google.gson.reflect.TypeToken;
import com.talrivel.translator.bean.SubsetBean;

import java.util.List;

public final class SubsetListTypeToken extends TypeToken<List<SubsetBean>> {
}

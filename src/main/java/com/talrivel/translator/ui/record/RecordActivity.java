/*
 * Shows the saved translation history. onCreate parses the "jilu" preference into a list of
 * SubsetBean. If the list has rows, it builds a RecordAdapter whose item click opens
 * RecordDetailsActivity and whose delete removes the row. Otherwise a placeholder is shown. The
 * clean button opens a confirmation popup backed by ClearHistoryConfirmListener. The adapter's
 * list is written back to "jilu" on back press and on destroy, so deletions persist only then.
 */
package com.talrivel.translator.ui.record;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.talrivel.translator.R;
import com.talrivel.translator.adapter.RecordAdapter;
import com.talrivel.translator.bean.SubsetBean;
import com.talrivel.translator.utils.ConfirmPopupView;
import com.talrivel.translator.utils.SlideRecyclerView;

import java.util.ArrayList;
import java.util.List;

import prefs.AppPreferences;
import callback.EmptyCancelListener;
import com.lxj.xpopup.core.PopupInfo;

public class RecordActivity extends AppCompatActivity {
    public RecordAdapter adapter;
    /**
     * Starts empty, so a missing or unparsable saved string still leaves a usable list.
     */
    public List<SubsetBean> records = new ArrayList();
    public SlideRecyclerView recyclerView;
    public List<SubsetBean> savedList;

    public static final int DEFAULT_CODE = 0;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // An empty list is skipped here; onDestroy writes it.
        if (adapter != null && adapter.records.size() != 0) {
            AppPreferences.getInstance().putString("jilu", GsonUtils.toJson(adapter.records));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        savedList = GsonUtils.fromJson(
            AppPreferences.getInstance().getString("jilu"),
            new SubsetListTypeToken().getType()
        );
        // When parsing yields null, records keeps its empty list and the placeholder branch runs.
        if (savedList != null) {
            records = savedList;
        }

        recyclerView = findViewById(R.id.listView);
        ((TextView) findViewById(R.id.tv_clean)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                RecordActivity activity = RecordActivity.this;
                SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder();
                spannableStringBuilder.append("此操作将清除全部历史记录，有需要您先截屏或者复制后再删除");
                ConfirmPopupView popupView = new ConfirmPopupView(activity);
                popupView.title = "删除提示";
                popupView.content = spannableStringBuilder;
                popupView.confirmText = "确认";
                popupView.cancelText = "取消";
                ClearHistoryConfirmListener confirmListener = new ClearHistoryConfirmListener(activity);
                popupView.cancelListener = new EmptyCancelListener();
                popupView.confirmListener = confirmListener;
                PopupInfo settings = new PopupInfo();

                // Both flags are false, so the popup closes only through its buttons, not by
                // tapping outside or pressing back.
                settings.dismissOnTouchOutside = settings.dismissOnBackPressed = Boolean.FALSE;
                popupView.popupInfo = settings;
                popupView.show();

            }
        });
        // The adapter and its listeners exist only when records were loaded at creation; otherwise
        // adapter stays null, and the save in onBackPressed and onDestroy and the refresh in the
        // confirm listener are skipped.
        if (records.size() != 0) {
            // 0 equals View.VISIBLE.
            recyclerView.setVisibility(0);
            int size = records.size();


            adapter = new RecordAdapter(records);
            //创建一个线性布局管理器
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(linearLayoutManager);
            //为recyclerview 设置配置器
            recyclerView.setAdapter(adapter);
            adapter.onItemClickListener = new RecordAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView recyclerView, View view, int position, SubsetBean subsetBean) {
                    // The bean rides in the Intent under "details", so it must be Serializable or
                    // Parcelable for putExtra to accept it.
                    RecordActivity.this.startActivity(new Intent(RecordActivity.this, RecordDetailsActivity.class).putExtra("details", subsetBean));
                }
            };
            adapter.onItemDeleteListener = new RecordAdapter.RecordItemListener() {
                @Override
                public void onItemDelete(View view, int position, SubsetBean subsetBean) {
                    // Removing by position and then calling notifyItemRemoved keeps later rows'
                    // positions in step; the change reaches storage only in onBackPressed or
                    // onDestroy.
                    adapter.records.remove(position);
                    adapter.notifyItemRemoved(position);

                }
            };
        } else {
            // Placeholder shown only when no records were loaded.
            findViewById(R.id.tv_default).setVisibility(0);

        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Finishing leads to onDestroy, which saves the list when an adapter exists.
                RecordActivity.this.finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same save as onBackPressed (a back press writes the list twice), and also when every row was deleted.
        if (adapter != null) {
            AppPreferences.getInstance().putString("jilu", GsonUtils.toJson(adapter.records));
        }
    }
}

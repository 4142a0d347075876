/*
 * Shows each BackupDbFile as a card with its creation time, its file name and size, and a tag when
 * the record's MD5 matches the hash of the local MoneyKeeper.db. It reads the caller's list
 * directly, so the caller changes that list and then calls notifyDataSetChanged. Taps and long
 * presses are forwarded, with the row position, to the two callbacks the caller registers.
 */
package com.renvonix.sdk.backup;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvonix.sdk.R;

import java.util.List;

/**
 * 备份记录列表适配器
 */

public class BackupDbAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This holds the caller's list without copying it, so getItemCount and binding always reflect
     * the caller's latest changes.
     */
    private List<BackupDbFile> list;
    private Context mContext;
    private OnItemClick onItemCommonClick;
    private OnItemLongClick onItemCommonLongClick;


    public BackupDbAdapter(Context mContext, List<BackupDbFile> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Both callbacks must be set before any row binds, because the row handlers call them without
     * a null check.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemCommonClick = onItemClick;
    }

    public void setOnItemLongClick(OnItemLongClick onItemLongClick) {
        this.onItemCommonLongClick = onItemLongClick;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_ordinary_assembly, parent, false);
        return new CommonViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommonViewHolder commonViewHolder = (CommonViewHolder) holder;
        commonViewHolder.title.setText(list.get(position).getCreatedAt());
        // getBmobFile must be non-null here. When the file name is null the subtitle is hidden;
        // otherwise it shows the name followed by the size formatted by prettyByteSize.
        if (list.get(position).getBmobFile().getFilename() == null) {
            commonViewHolder.sub.setVisibility(View.GONE);
        } else {
            commonViewHolder.sub.setVisibility(View.VISIBLE);
            commonViewHolder.sub.setText(list.get(position).getBmobFile().getFilename() + "        大小：" + FileMemoryUtil.prettyByteSize(list.get(position).getBackupFileSize()));
        }
        // The local database file is re-hashed on every bind, so the tag reflects the file as it
        // is when the row is drawn, for example right after a restore.
        String localFileMd5 = MD5Utils.getMD5FromFile(mContext.getDatabasePath("MoneyKeeper.db").getPath());
        String cloudFileMd5 = list.get(position).getMD5File();

        // The tag marks the backup identical to the local database. A missing local file (null
        // hash) or a missing cloud MD5 simply does not match. INVISIBLE rather than GONE keeps the
        // row layout unchanged.
        if (localFileMd5 != null && localFileMd5.equals(cloudFileMd5)) {
            commonViewHolder.tag.setVisibility(View.VISIBLE);
        }else{
            commonViewHolder.tag.setVisibility(View.INVISIBLE);
        }

        // The position captured at bind time is what the callbacks receive, and the activity uses
        // it as an index into its list.
        commonViewHolder.cardView.setOnClickListener(v -> {
            onItemCommonClick.onCommonClick(v, position);
        });
        commonViewHolder.cardView.setOnLongClickListener(v -> {
            return onItemCommonLongClick.onCommonLongClick(v, position);
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public interface OnItemClick {
        void onCommonClick(View view, int pos);
    }

    public interface OnItemLongClick {
        boolean onCommonLongClick(View view, int pos);
    }

    private class CommonViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView sub;
        CardView cardView;
        ImageView tag;

        CommonViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.settings_item_title);
            sub = itemView.findViewById(R.id.settings_item_sub);
            cardView = itemView.findViewById(R.id.common_content_card);
            tag = itemView.findViewById(R.id.item_tag);
        }
    }
}

package base.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import java.util.List;

/**
 * Base adapter, provide basic inflater, context, basic data、method for changing data and listener
 */
public abstract class BaseAdapter<D, VH extends BaseAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {

	/**
	 * These fields are shared with subclasses for inflating rows and binding data.
	 */
	protected Context mContext;
	protected LayoutInflater mInflater;

	/**
	 * May be null; getItemCount then reports 0.
	 */
	protected List<D> mData;

	public interface OnItemClickListener {
		void onItemClick (int position);
	}

	private OnItemClickListener mOnItemClickListener;

	public BaseAdapter (Context context, List<D> data) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		mData = data;
	}

	public void setOnItemClickListener (OnItemClickListener onItemClickListener) {
		mOnItemClickListener = onItemClickListener;
	}

	/**
	 * Inner, not static, so each holder can reach this adapter's current click listener.
	 */
	public abstract class ViewHolder extends RecyclerView.ViewHolder {
		public ViewHolder (View itemView) {
			super(itemView);
			// Views are bound before the click listener is added, so subclasses can use bound
			// fields.
			ButterKnife.bind(this, itemView);
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick (View view) {
					// The position is read at click time, so it reflects moves. It can be
					// RecyclerView.NO_POSITION (-1) while the item is being removed.
					if (mOnItemClickListener != null)
						mOnItemClickListener.onItemClick(getAdapterPosition());
				}
			});
		}
	}

	/**
	 * Final, so the count always follows mData.
	 */
	@Override
	public final int getItemCount () {
		return mData == null ? 0 : mData.size();
	}

	/**
	 * set data, need call this to change data
	 */
	public void setData (List<D> data) {
		// The list is kept by reference, not copied; changing it elsewhere without notifying
		// leaves the view stale.
		mData = data;
		notifyDataSetChanged();
	}

	/**
	 * get data
	 */
	public List<D> getData () {
		return mData;
	}

	/**
	 * add data, need call this to change data
	 */
	public void addData (List<D> data) {
		// With no list yet, the given list becomes the backing list itself.
		if (mData == null) {
			setData(data);
			return;
		}
		// For example, with 5 existing items and 3 added, rows 5 to 7 are reported as inserted.
		// The list must support addAll.
		int start = mData.size();
		mData.addAll(data);
		notifyItemRangeInserted(start, data.size());
	}

	/**
	 * need call this to clear data instead of calling getData().xxx()
	 */
	public void clear () {
		if (mData == null) return;
		mData.clear();
		notifyDataSetChanged();
	}

	public D getDataItem (int position) {
		// Throws if the position is out of range or mData is null.
		return mData.get(position);
	}
}

/*
 * Shows race groups as a RecyclerView list in which tapping a group expands or collapses its
 * children inline and tapping a child marks it selected. One flat items list holds RaceGroup and
 * RaceGroup.RaceChild objects in display order, and view type, binding and click handling all
 * branch on each entry's class. Each row keeps its adapter position as its view tag, and a group
 * row also keeps its expanded state under R.id.tc. After each insert or removal, a full-range
 * change with the "part_update" payload refreshes those tags and the selection marks without a
 * full rebind. The selection lives in selectedId and selectedName and is reported through
 * OnItemClickListener.
 */
package com.hy.sfacer.dialog.babyRaceDialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hy.sfacer.R;
import com.hy.sfacer.debug.Logger;
import com.hy.sfacer.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class BabyRaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {

    private Context context;
    private List<Object> items;
    private OnItemClickListener itemClickListener;
    /**
     * Id of the last clicked childless group or child; since children carry their parent's id, it
     * also shows the parent group's arrow.
     */
    private int selectedId = 0;
    /**
     * Title of the selected child, needed to tell apart siblings that share one id.
     */
    private String selectedName = "";
    /**
     * Cleared while a group is expanding or collapsing; expandGroup and collapseGroup return early
     * while it is false.
     */
    private boolean updating = true;

    /**
     * A null list leaves items null, which getItemCount reports as zero rows.
     */
    public BabyRaceAdapter(Context context, List<RaceGroup> items) {
        super();
        this.context = context;
        if (items == null) {
            return;
        }
        this.items = new ArrayList<>();
        // Flattens each group followed by its children, then removes the children of the first
        // five groups so those groups start collapsed. This needs at least five groups, or get
        // throws IndexOutOfBoundsException. With the five groups from RaceGroup.buildItems, only
        // the five groups remain.
        for (RaceGroup webPlateGroup: items) {
            this.items.add(webPlateGroup);
            if (webPlateGroup.getChildren() != null && webPlateGroup.getChildren().size() > 0
                    ) {
                this.items.addAll(webPlateGroup.getChildren());
            }
        }
        this.items.removeAll(((RaceGroup) this.items.get(0)).getChildren());
        this.items.removeAll(((RaceGroup) this.items.get(1)).getChildren());
        this.items.removeAll(((RaceGroup) this.items.get(2)).getChildren());
        this.items.removeAll(((RaceGroup) this.items.get(3)).getChildren());
        this.items.removeAll(((RaceGroup) this.items.get(4)).getChildren());
    }

    /**
     * Ignores positions that hold a child. The inserted range reported assumes all of the group's
     * children now sit just after it.
     */
    private void expandGroup(int position) {
        if (!updating) {
            return;
        }
        if (!(items.get(position) instanceof RaceGroup)) {
            return;
        }
        updating = false;
        updateChildren("add", position);
        this.notifyItemRangeInserted(position + 1, ((RaceGroup)items.get(position)).getChildren().size());
        // Every row is refreshed with the payload because the rows after the change shift, and
        // their stored position tags would otherwise point at the wrong entries.
        this.notifyItemRangeChanged(0, items.size(), "part_update");
        updating = true;
    }

    private void collapseGroup(int position) {
        if (!updating) {
            return;
        }
        if (!(items.get(position) instanceof RaceGroup)) {
            return;
        }
        updating = false;
        updateChildren("remove", position);
        // The count comes from the group's own child list, which removal from items leaves
        // unchanged.
        this.notifyItemRangeRemoved(position + 1, ((RaceGroup)items.get(position)).getChildren().size());
        this.notifyItemRangeChanged(0, items.size(), "part_update");
        updating = true;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Changes only items and sends no notification, so the caller must notify the RecyclerView. It
     * locks on the class object, which every adapter instance shares.
     */
    public void updateChildren(String type, int positionStart) {
        synchronized (BabyRaceAdapter.class) {
            if (type.equals("add")) {
                for (RaceGroup.RaceChild child: ((RaceGroup) items.get(positionStart)).getChildren()) {
                    if (!this.items.contains(child)) {
                        // Each child goes right after the one before it, keeping child order: a
                        // group at 1 with children a and b puts a at 2 and b at 3. Children
                        // already present are skipped without advancing.
                        positionStart++;
                        this.items.add(positionStart, child);
                    }
                }
            } else {
                for (RaceGroup.RaceChild child: ((RaceGroup) items.get(positionStart)).getChildren()) {
                    // contains and remove use equals, which RaceChild does not override, so only
                    // these exact child objects are removed.
                    if (this.items.contains(child)) {
                        this.items.remove(child);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public int getItemViewType(int position) {

        if (this.items.get(position) instanceof RaceGroup) {
            return ItemType.GROUP.getViewType();
        } else if (this.items.get(position) instanceof RaceGroup.RaceChild) {
            return ItemType.CHILD.getViewType();
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (this.items.get(position) instanceof RaceGroup) {
            GroupViewHolder groupHolder = (GroupViewHolder) holder;
            groupHolder.itemView.setTag(position);
            // The expanded flag is stored on the view so onClick can toggle it; it comes from the
            // group's selected field, which onClick keeps in step.
            groupHolder.itemView.setTag(R.id.tc, ((RaceGroup) items.get(position)).isSelected());
            groupHolder.titleView.setText(((RaceGroup) items.get(position)).getTitle());
            groupHolder.arrowView.setVisibility(View.INVISIBLE);
            // The last row hides its divider.
            if (position == (items.size()-1)) {
                groupHolder.divider.setVisibility(View.GONE);
            } else {
                groupHolder.divider.setVisibility(View.VISIBLE);
            }

            groupHolder.arrowView.setVisibility(View.INVISIBLE);
            if (((RaceGroup) items.get(position)).getId() == selectedId) {
                groupHolder.arrowView.setVisibility(View.VISIBLE);
            }
        } else if (this.items.get(position) instanceof RaceGroup.RaceChild) {
            ChildViewHolder childHolder = (ChildViewHolder) holder;
            LinearLayout.LayoutParams normalParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(34f, context));
            LinearLayout.LayoutParams selectedParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(34f, context));
            // Margins depend on where the child sits in its group. The first child gets 11dp above
            // and 4dp below, or 11dp below if it is also the last. The last child gets 0dp above,
            // 11dp below and a visible divider. Any other child gets 0dp and 4dp. Position 0
            // always holds a group, so position - 1 is valid here.
            if (this.items.get(position - 1) instanceof RaceGroup) {
                childHolder.divider.setVisibility(View.GONE);
                int top = ViewUtils.dpToPx(11f, context);
                int bottom = ViewUtils.dpToPx(4f, context);
                if (position + 1 >= items.size()) {
                    bottom = ViewUtils.dpToPx(11f, context);
                } else if (items.get(position + 1) instanceof RaceGroup) {
                    bottom = ViewUtils.dpToPx(11f, context);
                }
                normalParams.setMargins(0, top, 0, bottom);
                // Both containers get the same size and margins, so switching which one is visible
                // does not move the row.
                selectedParams.setMargins(0, top, 0, bottom);
                childHolder.normalContainer.setLayoutParams(normalParams);
                childHolder.selectedContainer.setLayoutParams(selectedParams);
            } else if (position + 1 >= items.size() || items.get(position + 1) instanceof RaceGroup) {
                childHolder.divider.setVisibility(View.VISIBLE);
                int top =  ViewUtils.dpToPx(0f, context);
                int bottom = ViewUtils.dpToPx(11f, context);
                normalParams.setMargins(0, top, 0, bottom);
                selectedParams.setMargins(0, top, 0, bottom);
                childHolder.normalContainer.setLayoutParams(normalParams);
                childHolder.selectedContainer.setLayoutParams(selectedParams);
            } else {
                childHolder.divider.setVisibility(View.GONE);
                int top =  ViewUtils.dpToPx(0f, context);
                int bottom = ViewUtils.dpToPx(4f, context);
                normalParams.setMargins(0, top, 0, bottom);
                selectedParams.setMargins(0, top, 0, bottom);
                childHolder.normalContainer.setLayoutParams(normalParams);
                childHolder.selectedContainer.setLayoutParams(selectedParams);
            }


            childHolder.itemView.setTag(position);
            childHolder.titleView.setText(((RaceGroup.RaceChild) items.get(position)).getTitle());
            // Both text views show the child's title.
            childHolder.subtitleView.setText(((RaceGroup.RaceChild) items.get(position)).getTitle());

            // A child counts as selected only when both id and title match, because siblings share
            // their group's id; e.g. two children with id 2 are told apart by title.
            if (((RaceGroup.RaceChild) items.get(position)).getId() == selectedId &&
                    ((RaceGroup.RaceChild) items.get(position)).getTitle().equals(selectedName)) {
                childHolder.normalContainer.setVisibility(View.GONE);
                childHolder.selectedContainer.setVisibility(View.VISIBLE);
            } else {
                childHolder.selectedContainer.setVisibility(View.GONE);
                childHolder.normalContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {

        // An empty payload list falls back to the full bind above. Otherwise only the first
        // payload is read, and for "part_update" only the position tag and the arrow or selected
        // container are refreshed.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            String type = (String) payloads.get(0);
            if (type.equals("part_update") && getItemViewType(position) == ItemType.GROUP.getViewType()) {
                GroupViewHolder groupHolder = (GroupViewHolder) holder;
                groupHolder.itemView.setTag(position);
                if (groupHolder == null || groupHolder.itemView == null) {
                    return;
                }
                groupHolder.arrowView.setVisibility(View.INVISIBLE);
                if (((RaceGroup) items.get(position)).getId() == selectedId) {
                    groupHolder.arrowView.setVisibility(View.VISIBLE);
                }
            } else if (type.equals("part_update") && getItemViewType(position) == ItemType.CHILD.getViewType()) {
                ChildViewHolder childHolder = (ChildViewHolder) holder;
                childHolder.itemView.setTag(position);
                if (((RaceGroup.RaceChild) items.get(position)).getId() == selectedId
                        && ((RaceGroup.RaceChild) items.get(position)).getTitle().equals(selectedName)) {
                    childHolder.normalContainer.setVisibility(View.GONE);
                    childHolder.selectedContainer.setVisibility(View.VISIBLE);
                } else {
                    childHolder.selectedContainer.setVisibility(View.GONE);
                    childHolder.normalContainer.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The position comes from the tag set at bind time, which the part_update pass keeps
        // current after inserts and removals.
        int position = (int)view.getTag();
        if (getItemViewType(position) == ItemType.GROUP.getViewType()) {
            if (view.getTag(R.id.tc) == null) {
                return;
            }
            Logger.debugWith("QRecyclerViewAdapter", "QRecyclerViewAdapter, onClick, 111, " + view.getTag(R.id.tc));
            // Only a childless group becomes the selection and is reported to the listener; a
            // group with children just toggles.
            if (((RaceGroup)items.get(position)).getChildren().size() <= 0) {
                selectedId = ((RaceGroup)items.get(position)).getId();
                if (this.itemClickListener != null) {
                    this.itemClickListener.onItemClick(((RaceGroup)items.get(position)));
                }
            }
            // Flips the stored expanded flag and mirrors it into the group's selected field so a
            // later full rebind restores it. It then expands on true and collapses on false; a
            // childless group also toggles, inserting or removing zero rows.
            boolean collapse = (boolean)view.getTag(R.id.tc);
            collapse = !collapse;
            ((RaceGroup)this.items.get(position)).setSelected(collapse);
            view.setTag(R.id.tc, collapse);
            if ((boolean)view.getTag(R.id.tc)) {
                this.expandGroup(position);
            } else {
                this.collapseGroup(position);
            }
        } else if (getItemViewType(position) == ItemType.CHILD.getViewType()) {
            // Records the child as the selection and refreshes every row. The previous child then
            // loses its highlight, and the parent group's arrow appears because it matches the
            // shared id.
            selectedId = ((RaceGroup.RaceChild)items.get(position)).getId();
            selectedName = ((RaceGroup.RaceChild)items.get(position)).getTitle();
            this.notifyItemRangeChanged(0, items.size(), "part_update");
            if (this.itemClickListener != null) {
                this.itemClickListener.onItemClick(((RaceGroup.RaceChild)items.get(position)));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than GROUP gets a child holder.
        if (viewType == ItemType.GROUP.getViewType()) {
            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.d3,
                            parent,
                            false);
            return new GroupViewHolder(view);

        } else {
            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.d2,
                            parent,
                            false);
            return new ChildViewHolder(view);
        }
    }

    /**
     * Receives the clicked RaceGroup or RaceGroup.RaceChild; the receiver tells them apart by
     * type.
     */
    public interface OnItemClickListener {
        void onItemClick(Object item);
    }

    /**
     * Both holders route clicks to the adapter's onClick, which reads the position from the view
     * tag.
     */
    private class GroupViewHolder extends RecyclerView.ViewHolder {

        protected TextView titleView;
        private ImageView arrowView;
        protected View divider;

        public GroupViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(BabyRaceAdapter.this);

            arrowView = (ImageView) itemView.findViewById(R.id.bo);

            titleView = (TextView) itemView.findViewById(R.id.um);
            this.divider = itemView.findViewById(R.id.mf);
        }
    }

    private class ChildViewHolder extends RecyclerView.ViewHolder {
        protected TextView titleView;
        protected TextView subtitleView;
        protected LinearLayout normalContainer;
        protected LinearLayout selectedContainer;
        protected View divider;

        public ChildViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(BabyRaceAdapter.this);
            this.titleView = (TextView) itemView.findViewById(R.id.un);
            this.subtitleView = (TextView) itemView.findViewById(R.id.uo);
            this.normalContainer = (LinearLayout) itemView.findViewById(R.id.n8);
            this.selectedContainer = (LinearLayout) itemView.findViewById(R.id.mv);
            this.divider = itemView.findViewById(R.id.mf);
        }
    }

    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder and both bind
     * methods.
     */
    private enum ItemType {
        GROUP(0),
        CHILD(1);

        private int viewType;

        ItemType(int viewType) {
            this.viewType = viewType;
        }

        public int getViewType() {
            return viewType;
        }
    }
}

package cn.pririrex.www.activities;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.delegates.LotterySkillAdapter;
import cn.pririrex.www.entities.LotterySkillInfo;

import java.util.List;

/**
 * The skills list: every row of the given type, drawn by LotterySkillAdapter (a game with its
 * articles).
 */
public class SkillAdapter extends RecyclerViewBaseAdapter {
    private List<LotterySkillInfo> items;
    private NumberLotterySkillActivity.SkillType type;

    public SkillAdapter(List<LotterySkillInfo> items, NumberLotterySkillActivity.SkillType type) {
        this.items = items;
        this.type = type;
        addBinder(type, new LotterySkillAdapter(this, items));
    }

    @Override
    public boolean hasStickyHeader() {
        return false;
    }

    @Override
    public Enum getItemType(int position) {
        return type;
    }

    @Override
    public Enum getTypeByIndex(int index) {
        return NumberLotterySkillActivity.SkillType.values()[index];
    }

    @Override
    public int getDataCount() {
        return items == null ? 0 : items.size();
    }
}

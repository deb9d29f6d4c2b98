/*
 * News item whose adapter item type comes from its vt display style: vt 2, 3, 4 and 5 map to -14,
 * -12, -13 and -15, and 1 or any other value falls back to -11.
 */
package cn.pririrex.www.entities.home;

// 资讯基本信息结构
public class NewsItem extends NewsItem2 {
    @Override
    public int getItemType() {
        int type;
        // 按展示样式 vt 映射列表项类型
        switch (getVt()) {
            case 2:
                type = -14;
                break;
            case 3:
                type = -12;
                break;
            case 4:
                type = -13;
                break;
            case 5:
                type = -15;
                break;
            case 1:
            default:
                type = -11;
                break;
        }
        return type;
    }
}

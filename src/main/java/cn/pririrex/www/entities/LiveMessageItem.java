/*
 * Chooses a view type code for a live message from its t field and its content, and falls back to
 * the parent's code otherwise.
 */
package cn.pririrex.www.entities;

public class LiveMessageItem extends LiveMessageInfo {
    @Override
    public int getItemType() {
        ContentEntity content = getC();
        // Null content or null selections throw inside this try block. The exception is caught and
        // the parent's code is used instead.
        try {
            // With t 0, a message with no un and content holding l gives 102. Otherwise the f flag
            // chooses between 201 and 100.
            if (getT() == 0) {
                if (getUn() == null && content.getL() != null) {
                    //房间公告
                    return 102;
                } else {
                    //官方消息
                    return getF() ? 201 : 100;
                }
            } else if (getT() == 3) {
                return "gif".equalsIgnoreCase(content.getF()) ? 203 : 202;
            } else if (getT() == 4) {
                // With t 4, two selections give 104 and three give 105. Any other count falls
                // through to the parent.
                if (content.getSelections().size() == 2) {
                    return 104;
                } else if (content.getSelections().size() == 3) {
                    return 105;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return super.getItemType();
    }
}

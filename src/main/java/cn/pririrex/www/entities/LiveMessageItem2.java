/*
 * Live message that picks its adapter item type from its message type t and from the fields of its
 * content.
 */
package cn.pririrex.www.entities;

public class LiveMessageItem2 extends LiveMessageInfo {

    @Override
    public int getItemType() {

        // If content is null, the branches for t values 0, 1 and 2 throw inside the try, the trace
        // is printed and the superclass type is returned.
        LiveMessageInfo.ContentEntity content = getC();

        try{
            // For t == 1, content whose f is gif in any letter case gives 303, and any other
            // content gives 301.
            if (getT() == 1) {
                if ("gif".equalsIgnoreCase(content.getF())) {
                    return 303;
                }
                 return 301;
            }
            // For t == 2, exactly two selections give 104 and three give 105; any other count
            // falls through to the superclass type, and null selections throw into the catch.
            if (getT() == 2) {
                if (content.getSelections().size() == 2) {
                    return 104;
                }
                if (content.getSelections().size() == 3) {
                    return 105;
                }
            }
            // For t == 0 the checks run in priority order: a non-null un together with a link
            // gives 302, a link alone gives 102, an h value gives 103, and anything else gives
            // 100.
            if (getT() == 0) {
                if (getUn() != null && content.getL() != null) {
                    return 302;
                }
                // 到这里带链接的消息一定没有回复对象
                if (content.getL() != null) {
                    return 102;
                }
                if (content.getH() != null) {
                    return 103;
                }
                return 100;
            }
        }catch(Exception e){
            e.printStackTrace();
        }


        // Reached for any other t, for an unmatched selection count, or after an exception.
        return super.getItemType();
    }
}

/*
 * Holds the name and comma-separated numbers of one scraped table row.
 */
package cai88;

class LotteryRecord {
    private String name;
    private String numbers;

    public String getName() {
        // Each read rewrites two labels in the stored name, so callers comparing names must use
        // the rewritten form; a null name throws.
        return name.replace("前区","红球").replace("后区", "蓝球");
    }
    public void setName(String name) {
        this.name=name;
    }

    public String getNumbers() {
        return numbers;
    }

    public void setNumbers(String numbers) {
        this.numbers=numbers;
    }


    @Override
    public String toString(){
        return getName() +" "+getNumbers().replace(",", " ");
    }
}

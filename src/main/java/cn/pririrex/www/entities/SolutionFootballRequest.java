/*
 * Holds a mutable request body with one solution, which carries a play code, a type and a list of
 * games. Each game has an int, a flag, an issue string and two string lists. The class extends
 * BaseRequest and adds only the solution. Callers fill it through setters, and nothing here checks
 * or fills a field, so anything left unset stays null, 0 or false.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class SolutionFootballRequest extends BaseRequest{

    /**
     * Null until setSolution is called, because nothing here creates a solution.
     */
    private SolutionEntity solution;

    public SolutionEntity getSolution() {
        return solution;
    }

    public void setSolution(SolutionEntity solution) {
        this.solution = solution;
    }

    public static class SolutionEntity {
        private String playCode;
        private String type;
        private List<GamesEntity> games;

        public String getPlayCode() {
            return playCode;
        }

        public void setPlayCode(String playCode) {
            this.playCode = playCode;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<GamesEntity> getGames() {
            return games;
        }

        /**
         * Stores the caller's list itself, not a copy, so later changes to that list show through
         * getGames.
         */
        public void setGames(List<GamesEntity> games) {
            this.games = games;
        }

        public static class GamesEntity {
            /**
             * A primitive, so an unset value reads as 0 rather than null.
             */
            private int concede;
            /**
             * Defaults to false when it is never set.
             */
            private boolean dan;
            private String issue;
            /**
             * This list and spf below keep whatever references the setters were given, null
             * included.
             */
            private List<String> rqspf;
            private List<String> spf;

            public int getConcede() {
                return concede;
            }

            public void setConcede(int concede) {
                this.concede = concede;
            }

            public boolean isDan() {
                return dan;
            }

            public void setDan(boolean dan) {
                this.dan = dan;
            }

            public String getIssue() {
                return issue;
            }

            public void setIssue(String issue) {
                this.issue = issue;
            }

            public List<String> getRqspf() {
                return rqspf;
            }

            public void setRqspf(List<String> rqspf) {
                this.rqspf = rqspf;
            }

            public List<String> getSpf() {
                return spf;
            }

            public void setSpf(List<String> spf) {
                this.spf = spf;
            }
        }
    }
}

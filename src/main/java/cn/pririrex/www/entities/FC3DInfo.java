/*
 * Models one FC3D draw: the issue strings, result strings and three play groups, zx, z3 and z6,
 * each with sh, dh and jh selections. ZhiXuan keeps its dh and jh picks per position in
 * ZhiXuanUnit's bai, shi and ge arrays. ZuThreeAndZuSix keeps flat string arrays. Each group's
 * bonus mirrors its selection shape with int arrays in ZhiXuanResult or ZuThreeAndZuSixResult. The
 * nested classes are inner, not static, so serializing one of them also writes its enclosing
 * FC3DInfo.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;

public class FC3DInfo implements Serializable{

	private String displayIssue;
	private ZhiXuan zx;
	private ZuThreeAndZuSix z3;
	private ZuThreeAndZuSix z6;
	private String issue;
	private String[] result;

	public String[] getResult() {
		return result;
	}

	public void setResult(String[] result) {
		this.result = result;
	}

	public String getDisplayIssue() {
		return displayIssue;
	}

	public void setDisplayIssue(String displayIssue) {
		this.displayIssue = displayIssue;
	}

	public ZhiXuan getZx() {
		return zx;
	}

	public void setZx(ZhiXuan zx) {
		this.zx = zx;
	}

	public ZuThreeAndZuSix getZ3() {
		return z3;
	}

	public void setZ3(ZuThreeAndZuSix z3) {
		this.z3 = z3;
	}

	public ZuThreeAndZuSix getZ6() {
		return z6;
	}

	public void setZ6(ZuThreeAndZuSix z6) {
		this.z6 = z6;
	}

	public String getIssue() {
		return issue;
	}

	public void setIssue(String issue) {
		this.issue = issue;
	}

	/**
	 * sh is a flat string array while jh and dh are split by position. The bonus result uses the
	 * same split.
	 */
	public class ZhiXuan implements Serializable{

		private ZhiXuanResult bonus;
		private ZhiXuanUnit jh;
		private String[] sh;
		private ZhiXuanUnit dh;

		public ZhiXuanResult getBonus() {
			return bonus;
		}

		public void setBonus(ZhiXuanResult bonus) {
			this.bonus = bonus;
		}

		public ZhiXuanUnit getJh() {
			return jh;
		}

		public void setJh(ZhiXuanUnit jh) {
			this.jh = jh;
		}

		public String[] getSh() {
			return sh;
		}

		public void setSh(String[] sh) {
			this.sh = sh;
		}

		public ZhiXuanUnit getDh() {
			return dh;
		}

		public void setDh(ZhiXuanUnit dh) {
			this.dh = dh;
		}
	}

	/**
	 * z3 and z6 share this shape, so one class holds both groups.
	 */
	public class ZuThreeAndZuSix implements Serializable{

		private ZuThreeAndZuSixResult bonus;
		private String[] sh;
		private String[] dh;
		private String[] jh;

		public ZuThreeAndZuSixResult getBonus() {
			return bonus;
		}

		public void setBonus(ZuThreeAndZuSixResult bonus) {
			this.bonus = bonus;
		}

		public String[] getJh() {
			return jh;
		}

		public void setJh(String[] jh) {
			this.jh = jh;
		}

		public String[] getSh() {
			return sh;
		}

		public void setSh(String[] sh) {
			this.sh = sh;
		}

		public String[] getDh() {
			return dh;
		}

		public void setDh(String[] dh) {
			this.dh = dh;
		}

		/**
		 * Only null counts as absent. Empty arrays in all three fields make this false.
		 */
		public boolean isEmpty(){
			return getJh() == null && getSh() == null && getDh() == null;
		}
	}

	public class ZhiXuanResult implements Serializable {

		private ZhiXuanUnitResult dh;
		private NumbersResult sh;
		private ZhiXuanUnitResult jh;

		public ZhiXuanUnitResult getJh() {
			return jh;
		}

		public void setJh(ZhiXuanUnitResult jh) {
			this.jh = jh;
		}

		public NumbersResult getSh() {
			return sh;
		}

		public void setSh(NumbersResult sh) {
			this.sh = sh;
		}

		public ZhiXuanUnitResult getDh() {
			return dh;
		}

		public void setDh(ZhiXuanUnitResult dh) {
			this.dh = dh;
		}
	}


	/**
	 * The position arrays may each be null or empty. The check methods below tell these states
	 * apart.
	 */
	public class ZhiXuanUnit implements Serializable{

		private String[] bai;
		private String[] shi;
		private String[] ge;

		public String[] getBai() {
			return bai;
		}

		public void setBai(String[] bai) {
			this.bai = bai;
		}

		public String[] getShi() {
			return shi;
		}

		public void setShi(String[] shi) {
			this.shi = shi;
		}

		public String[] getGe() {
			return ge;
		}

		public void setGe(String[] ge) {
			this.ge = ge;
		}

		/**
		 * True when all three positions are set or all three are null, and false for any mix.
		 * Example: bai and shi set with ge null gives false. It equals checkFormat() or
		 * isJHValueEmpty().
		 */
		public boolean isJHValue(){
			return (bai != null && shi != null && ge != null) || (bai == null && shi == null && ge == null);
		}

		public boolean isJHValueEmpty(){
			return bai == null && shi == null && ge == null;
		}

		/**
		 * True only when all three arrays are non-null. An empty array still passes, since lengths
		 * are not checked.
		 */
		public boolean checkFormat(){
			return bai != null && shi != null && ge != null;
		}

		/**
		 * True when at least one position has a non-empty array. Example: bai empty, shi null and
		 * ge {"3"} gives true, while three empty arrays give false.
		 */
		public boolean isDHValue(){
			return (bai != null && bai.length > 0) || (shi != null && shi.length > 0) || (ge != null && ge.length > 0);
		}
	}

	public class Numbers implements Serializable{
		private String[] numbers;

		public String[] getNumbers() {
			return numbers;
		}

		public void setNumbers(String[] numbers) {
			this.numbers = numbers;
		}
	}

	/**
	 * Mirrors ZhiXuanUnit with int arrays and the same null and length rules, minus checkFormat.
	 */
	public class ZhiXuanUnitResult implements Serializable{
		private int[] bai;
		private int[] shi;
		private int[] ge;

		public int[] getBai() {
			return bai;
		}

		public void setBai(int[] bai) {
			this.bai = bai;
		}

		public int[] getShi() {
			return shi;
		}

		public void setShi(int[] shi) {
			this.shi = shi;
		}

		public int[] getGe() {
			return ge;
		}

		public void setGe(int[] ge) {
			this.ge = ge;
		}

		public boolean isJHValue(){
			return (bai != null && shi != null && ge != null) || (bai == null && shi == null && ge == null);
		}

		public boolean isJHValueEmpty(){
			return bai == null && shi == null && ge == null;
		}

		public boolean isDHValue(){
			return (bai != null && bai.length > 0) || (shi != null && shi.length > 0) || (ge != null && ge.length > 0);
		}
	}

	/**
	 * Every field is a flat NumbersResult, with no per-position split, unlike ZhiXuanResult.
	 */
	public class ZuThreeAndZuSixResult implements Serializable {

		private NumbersResult dh;
		private NumbersResult sh;
		private NumbersResult jh;

		public NumbersResult getJh() {
			return jh;
		}

		public void setJh(NumbersResult jh) {
			this.jh = jh;
		}

		public NumbersResult getSh() {
			return sh;
		}

		public void setSh(NumbersResult sh) {
			this.sh = sh;
		}

		public NumbersResult getDh() {
			return dh;
		}

		public void setDh(NumbersResult dh) {
			this.dh = dh;
		}
	}

	public class NumbersResult implements Serializable{
		private int[] numbers;

		public int[] getNumbers() {
			return numbers;
		}

		public void setNumbers(int[] numbers) {
			this.numbers = numbers;
		}
	}

}

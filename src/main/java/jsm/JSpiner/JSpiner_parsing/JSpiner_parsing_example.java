/*
 * Runs parse_tag on the four command-line arguments and prints each item found.
 */
package jsm.JSpiner.JSpiner_parsing;

public class JSpiner_parsing_example {
	// 사용법: 주소 시작태그 끝태그 인코딩
	public static void main(String[] args) {
		String[] data=JSpiner_parsing.parse_tag(args[0], args[1], args[2], args[3]);
		// Items start at index 1 and the first null slot ends the list.
		for(int i=1;data[i]!=null;i++){
			System.out.println(""+i+"번째줄  "+data[i]);
		}
	}
}

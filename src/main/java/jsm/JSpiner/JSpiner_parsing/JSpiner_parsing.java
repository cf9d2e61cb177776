/*
 * Downloads a page over HTTP and returns the text between each start tag and the next end tag. The
 * whole response is read into one string, then scanned one character at a time, with a flag
 * switching collection on and off.
 */
package jsm.JSpiner.JSpiner_parsing;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class JSpiner_parsing {
	static public String[] parse_tag(String _site,String _tagst,String _taged,String _encodetype) {
		String xml = null;
		String[][] data=new String[700][10];
		StringBuffer sBuffer= new StringBuffer(); 
		
			try { // URL객체생성 
				URL url = new URL(_site); // URL을 읽을 connection 객체생성 
				HttpURLConnection conn =(HttpURLConnection)url.openConnection();
					// 연결 객체가 있으면 읽어옴
			if (conn != null) {
				conn.setConnectTimeout(20000);
				conn.setUseCaches(false);
			// 응답 코드가 200이면 
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) 
				{ 
					// 데이터를 읽음
					InputStreamReader isr = new InputStreamReader(conn.getInputStream() ,_encodetype); 
					BufferedReader br = new BufferedReader(isr); // 문자열 읽기 
				// 한줄씩 읽어 저장 
					while (true) 
					{ 
						String line = br.readLine(); // 데이터를 라인단위로 읽기 
						if (line == null) break; // 문자열이 없으면 읽기 종료 
						// Lines are joined without separators, so the page's newlines are dropped.
						sBuffer.append(line); 
					} 
					br.close(); // 자원해제 
					conn.disconnect(); // 자원해제
				 }
			}
				// A non-200 response leaves xml empty, so nothing is collected.
				xml = sBuffer.toString();
			 } catch (Exception e) { throw new RuntimeException(e); }

		
	int _tagstl=_tagst.length(); 
	int _tagedl=_taged.length();
	int xmll=xml.length();
	String findsttag="";
	String findedtag="";
	String adddata="";
	int datacount=0;
	// Results start at index 1; unused slots stay null.
	String[] imsidata=new String[700+xmll];
	boolean tagstart=false;
	String outdata="";
	int i=_tagstl;
	// 시작 태그와 종료 태그 사이의 문자를 한 글자씩 모아 배열에 저장
	while(i < xmll-_tagedl){
		try{
		findsttag=xml.substring(i-_tagstl, i);
		if(i!=0){
			findedtag=xml.substring(i, i+_tagedl);
		}
		if(findsttag.equals(_tagst)){
			adddata="";
			tagstart=true;
		}
		if(findedtag.equals(_taged)){			
			tagstart=false;
		}        
        if(tagstart){
        	adddata+=xml.substring(i, i+1);
        }else{
        	if(!adddata.equals("")){
        		datacount++;
        		imsidata[datacount]=adddata;
        		outdata+=""+datacount+"번째줄  "+adddata+" \n";     	
        		adddata="";
        	}        	
        }
		}catch( Exception e ){}
		i++;
	}
	
	// Text still being collected is stored as a last entry, even if empty; the example stores "hi"
	// at index 1.
	datacount++;
	imsidata[datacount]=adddata;
	outdata+=""+datacount+"번째줄  "+adddata+" \n";     	
	adddata="";  
   
   return imsidata;

	}
		
		public void _parse_tag(String _tagst,String _taged){
		}
		
		
		}

/*
 * Reads an Android shared_prefs-style XML file at fPath with an XmlPullParser, either copying
 * every typed entry into the current preferences through PreferenceHelper or looking up one value
 * by key. Each public method opens its own stream, walks the events from the start of the document
 * and closes the stream in finally, so no parser state carries over and the methods can be called
 * in any order. Lookups give back the caller's default when the file is missing, unreadable or has
 * no matching entry.
 */
package jp.co.velbemex.android.elenote2.appsetting.backup.v1;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.AppFileUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PrefReader {
	private Context context;
	/**
	 * Path of the XML file; every method reopens this path, so reassigning it redirects later
	 * calls.
	 */
	public String fPath;

	public PrefReader(Context context, String fPath) {
		this.context = context;
		this.fPath = fPath;
	}

	/**
	 * Insert data from V1 shared_prefs
	 */
	public void copyAll() {
		FileInputStream in = null;
		try {
			in = new FileInputStream(fPath);
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");

			int eventType = parser.getEventType();
			// The current event is examined before advancing, so the first pass sees
			// START_DOCUMENT and falls through to next(); the loop ends once next() returns
			// END_DOCUMENT.
			while (true) {
				if (eventType == XmlPullParser.START_TAG) {
					// Read before the tag name is checked, so for tags without a name attribute it
					// is null; only the four typed branches below use it, and tags of any other
					// name are skipped.
					String aName = parser.getAttributeValue(null, "name");
					if (parser.getName().equals("string")) {
						// String values are the element's text, not an attribute; nextText moves
						// the parser to the matching END_TAG, so the following next() continues
						// after the entry.
						PreferenceHelper.write(context, aName, parser.nextText());

					} else if (parser.getName().equals("int")) {
						// A value that does not parse as a number throws NumberFormatException,
						// which none of the catch clauses below handles, so it reaches the caller;
						// entries already written before it stay written.
						PreferenceHelper.write(context, aName,
								Integer.parseInt(parser.getAttributeValue(null, "value")));

					} else if (parser.getName().equals("boolean")) {
						PreferenceHelper.write(context, aName,
								Boolean.parseBoolean(parser.getAttributeValue(null, "value")));

					} else if (parser.getName().equals("long")) {
						PreferenceHelper.write(context, aName,
								Long.parseLong(parser.getAttributeValue(null, "value")));
					}
				}

				eventType = parser.next();
				if(eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
			}

			// Closing here lets a failure on close be logged by the IOException branch; the
			// finally call covers the paths that throw before this line.
			in.close();

		} catch (FileNotFoundException e) {
			LogUtil.logDebug(e);

		} catch (XmlPullParserException e) {
			LogUtil.logDebug(e);

		} catch (IOException e) {
			LogUtil.logDebug(e);
		} finally {
			AppFileUtil.closeQuietly(in);
		}
	}

	/**
	 * Returns the first int entry whose name equals key, or dt unchanged when none is found or
	 * anything throws, such as an int tag without a name attribute or a non-numeric value, since
	 * dt is only overwritten after a successful parse.
	 */
	public int getInt(String key, int dt) {
		FileInputStream in = null;
		try {
			in = new FileInputStream(fPath);
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");

			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.START_TAG
						&& parser.getName().equals("int")
						&& parser.getAttributeValue(null, "name").equals(key)) {
					dt = Integer.parseInt(parser.getAttributeValue(null, "value"));
					break;
				}
				eventType = parser.next();
				if(eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
			}
			in.close();
		} catch(Exception e) {
			Log.d("Err","PrefReader : getInt");
		} finally {
			AppFileUtil.closeQuietly(in);
		}
		return dt;
	}
	
	public long getlong(String key, long dt) {
		FileInputStream in = null;
		try {
			in = new FileInputStream(fPath);
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");

			int eventType = parser.getEventType();
			while (true) {
				if ((eventType == XmlPullParser.START_TAG)
						&& parser.getName().equals("long")
						&& parser.getAttributeValue(null, "name").equals(key)) {
					dt = Long.parseLong(parser.getAttributeValue(null, "value"));
					break;
				}
				eventType = parser.next();
				if(eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
			}
			in.close();
		} catch(Exception e) {
			Log.d("Err","PrefReader : getInt");
		} finally {
			AppFileUtil.closeQuietly(in);
		}
		return dt;
	}

	/**
	 * Same scan as getInt for string entries; the value is the element text from nextText, so an
	 * empty element yields an empty string rather than dt.
	 */
	public String getString(String key, String dt) {
		FileInputStream in = null;
		try {
			in = new FileInputStream(fPath);
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");

			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.START_TAG
						&& parser.getName().equals("string")
						&& parser.getAttributeValue(null, "name").equals(key)) {
					dt = parser.nextText();
					break;
				}
				eventType = parser.next();
				if(eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
			}
			in.close();
		} catch(Exception e) {
			Log.d("Err","PrefReader : getString");
		} finally {
			AppFileUtil.closeQuietly(in);
		}
		return dt;
	}

	public boolean getBoolean(String key, boolean dt) {
		FileInputStream in = null;
		try {
			in = new FileInputStream(fPath);
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");

			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.START_TAG
						&& parser.getName().equals("boolean")
						&& parser.getAttributeValue(null, "name").equals(key)) {
					// Boolean.parseBoolean never throws: any value other than a case-insensitive
					// "true", including a missing attribute, yields false rather than dt.
					dt = Boolean.parseBoolean(parser.getAttributeValue(null, "value"));
					break;
				}
				eventType = parser.next();
				if(eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
			}
			in.close();
		} catch(Exception e) {
			Log.d("Err","PrefReader : getString");
		} finally {
			AppFileUtil.closeQuietly(in);
		}
		return dt;
	}
}

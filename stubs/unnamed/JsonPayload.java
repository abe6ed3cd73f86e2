package unnamed;

import org.json.JSONObject;

/** Stand-in for Remote Config's config container (Firebase, not served here): a JSON object written as its text. */
public final class JsonPayload {
    public final JSONObject json;

    public JsonPayload(JSONObject json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}

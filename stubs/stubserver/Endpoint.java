/* Stand-in server (see StubServer): one page's handler. */
package stubserver;

public interface Endpoint {
	void handle(Request request, Reply reply) throws Exception;
}

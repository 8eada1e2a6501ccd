/*
 * Stand-in for the object store and the platform's file service (Feign name DOCTORUSER-SERVICE): files are PUT
 * under /oss/ and served back from the same URL; saveBase64Image stores an image and answers its URL.
 */
package stubs;

import com.tormeria.framework.response.BaseResponse;

import java.util.Base64;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;

import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;

@RestController
public class OssController {

    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    @PutMapping("/oss/**")
    public ResponseEntity<Void> put(HttpServletRequest request, @RequestBody byte[] content) {
        files.put(request.getRequestURI(), content);
        return ResponseEntity.ok().build();
    }

    @GetMapping("/oss/**")
    public ResponseEntity<byte[]> get(HttpServletRequest request) {
        byte[] content = files.get(request.getRequestURI());
        // Every file is answered as image/png, whatever type it was uploaded with, because this
        // stub keeps only the bytes; an object store such as S3 answers with the content type
        // stored with the object.
        return content == null ? ResponseEntity.notFound().build()
                : ResponseEntity.ok().contentType(MediaType.IMAGE_PNG).body(content);
    }

    @PostMapping("/oss/saveBase64Image")
    public BaseResponse<Map<String, String>> saveBase64Image(@RequestBody String base64Image) {
        String path = "/oss/image/" + UUID.randomUUID() + ".png";
        files.put(path, Base64.getMimeDecoder().decode(base64Image.substring(base64Image.indexOf(',') + 1)));
        String url = ServletUriComponentsBuilder.fromCurrentContextPath().path(path).toUriString();
        return BaseResponse.success(Collections.singletonMap("url", url));
    }
}

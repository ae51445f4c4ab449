/*
 * Saves an uploaded image into the web application's resources/upload directory, in a subfolder
 * named by an auction id, and records the resulting name or path on one of two auction beans. Two
 * methods read the bound file field and two take a PrimeFaces FileUploadEvent. The creation pair
 * take the id from VytvoreniAukceManagedBean, which VytvoreniAukceFlowListener fills. The edit
 * pair take it from the auction selected in EditaceAukceManagedBean. Every method follows the same
 * steps: derive the bare file name, publish it to the bean, create the folder, write the bytes,
 * then add a FacesMessage. Caught failures become error messages rather than being rethrown.
 */
package managedBeans;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.enterprise.context.RequestScoped;
import javax.faces.application.FacesMessage;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.inject.Inject;
import javax.inject.Named;

import org.primefaces.event.FileUploadEvent;
import org.primefaces.model.UploadedFile;

@Named("fileUpload")
@RequestScoped
public class FileUpload {

    /**
     * Both beans are only read for the auction id and written with the uploaded name or path, so
     * whichever one a method uses must already hold a valid auction.
     */
    @Inject
    private VytvoreniAukceManagedBean vytvoreniAukceManagedBean;
    @Inject
    private EditaceAukceManagedBean editaceAukceManagedBean;
    /**
     * Set by the page's upload component through setFile and read by upload and uploadNahledEdit;
     * getContents is called before their try blocks, so a null file ends the request with an
     * exception instead of a message.
     */
    private UploadedFile file;

    public UploadedFile getFile() {
        return file;
    }

    public void setFile(UploadedFile file) {
        this.file = file;
    }

    /**
     * Vrati jen posledni cast nazvu souboru, aby nazev nemohl obsahovat cestu mimo adresar uploadu.
     */
    private static String bezpecnyNazevSouboru(String nazev) {
        // For example "a/b/photo.png" becomes "photo.png"; a null name stays null instead of
        // reaching the File constructor, and the later string concatenation then ends the path in
        // "null".
        return nazev == null ? null : new File(nazev).getName();
    }

    public void upload() {
        byte[] souborByte = file.getContents();
        try {
            ExternalContext extContext = FacesContext.getCurrentInstance().getExternalContext();
            // The id is set on the create bean by VytvoreniAukceFlowListener during the wizard; if
            // it is still null, adr.toString() throws and the NullPointerException branch reports
            // it.
            Integer adr = vytvoreniAukceManagedBean.getIdAukce();
            String nazevSouboru = bezpecnyNazevSouboru(file.getFileName());
            // The stored path is relative to the web root and always uses forward slashes, e.g. id
            // 12 and "photo.png" give "resources/upload/12/photo.png", so a page can use it as an
            // image URL whatever the server's path separator.
            vytvoreniAukceManagedBean.setNahledObrazku("resources/upload/" + adr.toString() + "/" + nazevSouboru);
            // mkdir creates only the last level, and its false result when the folder already
            // exists is ignored, so resources/upload itself must already exist in the deployed
            // application or the write below fails with FileNotFoundException.
            new File(extContext.getRealPath("//resources//upload") + "//" + adr.toString()).mkdir();
            File soubor = new File(extContext.getRealPath("//resources//upload") + "//" + adr.toString() + "//" + nazevSouboru);
            if (!soubor.exists()) {
                soubor.createNewFile();
            }
            // FileOutputStream truncates an existing file, so a second upload with the same name
            // to the same auction replaces the earlier image.
            FileOutputStream souborOutputStream = new FileOutputStream(soubor);
            souborOutputStream.write(souborByte);
            souborOutputStream.flush();
            souborOutputStream.close();
            // The success text shows the name as the client sent it, not the trimmed name that was
            // stored.
            FacesMessage msg = new FacesMessage("Nahrávání souboru", file.getFileName() + " byl úspěšně nahrán.");
            FacesContext.getCurrentInstance().addMessage(null, msg);
        } catch (FileNotFoundException ex) {
            FacesContext context = FacesContext.getCurrentInstance();
            context.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Nahrávání souboru",
                    "Nahrávání souboru se nezdařilo, soubor nebyl nalezen1 " + ex.getLocalizedMessage()));
        } catch (SecurityException ex) {
            FacesContext context = FacesContext.getCurrentInstance();
            context.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Nahrávání souboru",
                    "Nahrávání souboru se nezdařilo, soubor nebyl nalezen4 " + ex.getLocalizedMessage()));
        } catch (NullPointerException ex) {
            FacesContext context = FacesContext.getCurrentInstance();
            context.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Nahrávání souboru",
                    "Nahrávání souboru se nezdařilo, soubor nebyl nalezen2 " + ex.getLocalizedMessage()));
        } catch (IOException ex) {
            FacesContext context = FacesContext.getCurrentInstance();
            context.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Nahrávání souboru",
                    "Nahrávání souboru se nezdařilo, soubor nebyl nalezen3 " + ex.getLocalizedMessage()));
        }
    }

    /**
     * Same steps as upload, but the id comes from the auction selected in EditaceAukceManagedBean
     * and the preview path is stored on that bean, so an auction must be selected or the
     * NullPointerException branch reports the failure.
     */
    public void uploadNahledEdit() {
        byte[] souborByte = file.getContents();
        try {
            ExternalContext extContext = FacesContext.getCurrentInstance().getExternalContext();
            Integer adr = editaceAukceManagedBean.getVybranaAukce().getIdaukce();
            String nazevSouboru = bezpecnyNazevSouboru(file.getFileName());
            editaceAukceManagedBean.setNahledObrazku("resources/upload/" + adr.toString() + "/" + nazevSouboru);
            // Prints the stored preview path to standard output with no newline after it.
            System.out.print(editaceAukceManagedBean.getNahledObrazku()+"v FileUpload");
            new File(extContext.getRealPath("//resources//upload") + "//" + adr.toString()).mkdir();
            File soubor = new File(extContext.getRealPath("//resources//upload") + "//" + adr.toString() + "//" + nazevSouboru);
            if (!soubor.exists()) {
                soubor.createNewFile();
            }
            FileOutputStream souborOutputStream = new FileOutputStream(soubor);
            souborOutputStream.write(souborByte);
            souborOutputStream.flush();
            souborOutputStream.close();
            FacesMessage msg = new FacesMessage("Nahrávání souboru", file.getFileName() + " byl úspěšně nahrán.");
            FacesContext.getCurrentInstance().addMessage(null, msg);
        } catch (FileNotFoundException ex) {
            FacesContext context = FacesContext.getCurrentInstance();
            context.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Nahrávání souboru",
                    "Nahrávání souboru se nezdařilo, soubor nebyl nalezen1 " + ex.getLocalizedMessage()));
        } catch (SecurityException ex) {
            FacesContext context = FacesContext.getCurrentInstance();
            context.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Nahrávání souboru",
                    "Nahrávání souboru se nezdařilo, soubor nebyl nalezen4 " + ex.getLocalizedMessage()));
        } catch (NullPointerException ex) {
            FacesContext context = FacesContext.getCurrentInstance();
            context.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Nahrávání souboru",
                    "Nahrávání souboru se nezdařilo, soubor nebyl nalezen2 " + ex.getLocalizedMessage()));
        } catch (IOException ex) {
            FacesContext context = FacesContext.getCurrentInstance();
            context.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Nahrávání souboru",
                    "Nahrávání souboru se nezdařilo, soubor nebyl nalezen3 " + ex.getLocalizedMessage()));
        }
    }

    /**
     * Tato metoda slouzi k prevedeni obrazku primefacs eventu na soubor v adresari
     *
     * @param event
     */
    public void handleFileUpload(FileUploadEvent event) {
        // Reads the bytes from the event's file rather than the bound field, so the file field
        // plays no part here; unlike upload, only the bare name, not a path, is passed to the
        // create bean.
        byte[] souborByte = event.getFile().getContents();
        try {
            ExternalContext extContext = FacesContext.getCurrentInstance().getExternalContext();
            Integer adr = vytvoreniAukceManagedBean.getIdAukce();
            String nazevSouboru = bezpecnyNazevSouboru(event.getFile().getFileName());
            // nastaveni nazvu nahraneho obrazku
            vytvoreniAukceManagedBean.setNazevObrazku(nazevSouboru);
            // serverova metoda vytvoreni adresare a nasledne souboru
            new File(extContext.getRealPath("//resources//upload") + "//" + adr.toString()).mkdir();
            File soubor = new File(extContext.getRealPath("//resources//upload") + "//" + adr.toString() + "//" + nazevSouboru);
            if (!soubor.exists()) {
                soubor.createNewFile();
            }
            FileOutputStream souborOutputStream = new FileOutputStream(soubor);
            souborOutputStream.write(souborByte);
            souborOutputStream.flush();
            souborOutputStream.close();
            FacesMessage msg = new FacesMessage("Nahrávání souboru", event.getFile().getFileName() + " byl úspěšně nahrán.");
            FacesContext.getCurrentInstance().addMessage(null, msg);
        } catch (FileNotFoundException ex) {
            FacesContext context = FacesContext.getCurrentInstance();
            context.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Nahrávání souboru",
                    "Nahrávání souboru se nezdařilo, soubor nebyl nalezen1 " + ex.getLocalizedMessage()));
        } catch (SecurityException ex) {
            FacesContext context = FacesContext.getCurrentInstance();
            context.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Nahrávání souboru",
                    "Nahrávání souboru se nezdařilo, soubor nebyl nalezen4 " + ex.getLocalizedMessage()));
        } catch (NullPointerException ex) {
            FacesContext context = FacesContext.getCurrentInstance();
            context.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Nahrávání souboru",
                    "Nahrávání souboru se nezdařilo, soubor nebyl nalezen2 " + ex.getLocalizedMessage()));
        } catch (IOException ex) {
            FacesContext context = FacesContext.getCurrentInstance();
            context.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Nahrávání souboru",
                    "Nahrávání souboru se nezdařilo, soubor nebyl nalezen3 " + ex.getLocalizedMessage()));
        }
    }

    /**
     * Tato metoda slouzi k prevedeni obrazku primefacs eventu na soubor v adresari
     *
     * @param event
     */
    public void handleFileUploadEdit(FileUploadEvent event) {
        // Edit counterpart of handleFileUpload: the folder id is the id of the auction selected in
        // EditaceAukceManagedBean, and the bare name goes to setEditaceObrazkuList.
        byte[] souborByte = event.getFile().getContents();
        try {
            ExternalContext extContext = FacesContext.getCurrentInstance().getExternalContext();
            Integer adr = editaceAukceManagedBean.getVybranaAukce().getIdaukce();
            String nazevSouboru = bezpecnyNazevSouboru(event.getFile().getFileName());
            // predani nazvu nahraneho obrazku do editace aukce
            editaceAukceManagedBean.setEditaceObrazkuList(nazevSouboru);
            // serverova metoda vytvoreni adresare a nasledne souboru
            new File(extContext.getRealPath("//resources//upload") + "//" + adr.toString()).mkdir();
            File soubor = new File(extContext.getRealPath("//resources//upload") + "//" + adr.toString() + "//" + nazevSouboru);
            if (!soubor.exists()) {
                soubor.createNewFile();
            }
            FileOutputStream souborOutputStream = new FileOutputStream(soubor);
            souborOutputStream.write(souborByte);
            souborOutputStream.flush();
            souborOutputStream.close();
            FacesMessage msg = new FacesMessage("Nahrávání souboru", event.getFile().getFileName() + " byl úspěšně nahrán.");
            FacesContext.getCurrentInstance().addMessage(null, msg);
        } catch (FileNotFoundException ex) {
            FacesContext context = FacesContext.getCurrentInstance();
            context.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Nahrávání souboru",
                    "Nahrávání souboru se nezdařilo, soubor nebyl nalezen1 " + ex.getLocalizedMessage()));
        } catch (SecurityException ex) {
            FacesContext context = FacesContext.getCurrentInstance();
            context.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Nahrávání souboru",
                    "Nahrávání souboru se nezdařilo, soubor nebyl nalezen4 " + ex.getLocalizedMessage()));
        } catch (NullPointerException ex) {
            FacesContext context = FacesContext.getCurrentInstance();
            context.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Nahrávání souboru",
                    "Nahrávání souboru se nezdařilo, soubor nebyl nalezen2 " + ex.getLocalizedMessage()));
        } catch (IOException ex) {
            FacesContext context = FacesContext.getCurrentInstance();
            context.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Nahrávání souboru",
                    "Nahrávání souboru se nezdařilo, soubor nebyl nalezen3 " + ex.getLocalizedMessage()));
        }
    }

}
